/*
 * Edits the lift, booking and special-service details of one stored house. init reads the HOUSEID
 * extra, which defaults to 0, and loads that house through HouseBeanDao. It then registers a
 * listener that writes the lift choice straight into the loaded bean, and fills the form from the
 * bean with initView. save copies the non-empty text fields into the same bean and writes it back
 * with update.
 */
package cn.raldadex.apps.citymanager.ui;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.db.HouseBean;
import cn.raldadex.apps.citymanager.db.HouseBeanDao;

public class ServiceInfoActivity extends BaseActivity {

	int houseID;
	@Bind(R.id.rg_haslift)
	RadioGroup rghaslift;

	@Bind(R.id.rb_liftyes)
	RadioButton haslift;
	@Bind(R.id.rb_liftno)
	RadioButton nolift;
	@Bind(R.id.ed_orderbooking)
	EditText bookinged;
	@Bind(R.id.ed_specialservice)
	EditText specialservice;

	HouseBeanDao housebeanDao;
	HouseBean housebean;


	@Override
	protected void init() {
		title.setText(getResources().getString(R.string.servicetitle));
		houseID = getIntent().getIntExtra("HOUSEID", 0);
		
		housebeanDao = new HouseBeanDao();
		// This one loaded bean is shared by the listener, initView and save, so every edit lands
		// on this object before update stores it.
		housebean = housebeanDao.findHouse(houseID);

		// The listener is registered before initView checks a button, so that first check also
		// fires the callback and writes the same lift value back to the bean.
		rghaslift.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == haslift.getId()) {
					housebean.setHaslift(true);
				} else if (checkedId == nolift.getId()) {
					housebean.setHaslift(false);
				}
			}
		});

		initView(housebean);
	}

	
	public void initView(HouseBean housebean) {

		// Every false value checks the no-lift button, so the form always shows one lift choice.
		if (housebean.isHaslift() == true) {
			haslift.setChecked(true);
		}
			else {
				nolift.setChecked(true);
			}

		if (!TextUtils.isEmpty(housebean.getBooking())) {
			bookinged.setText(housebean.getBooking());
		}

		if (!TextUtils.isEmpty(housebean.getSpcialservice())) {
			specialservice.setText(housebean.getSpcialservice());
		}
	}
	
	@Override
	public boolean save() {
		// An emptied field leaves the stored value unchanged, so this screen cannot clear booking
		// or special-service text to empty.
		if (!TextUtils.isEmpty(bookinged.getText().toString())) {
			housebean.setBooking(bookinged.getText().toString());
		}
		if (!TextUtils.isEmpty(specialservice.getText().toString())) {
			housebean.setSpcialservice(specialservice.getText().toString());
		}
		housebeanDao.update(housebean);
		// True is returned without checking the outcome of update.
		return true;
	}

	@Override
	protected int getContentView() {
		return R.layout.activity_serviceinfo;
	}

}
