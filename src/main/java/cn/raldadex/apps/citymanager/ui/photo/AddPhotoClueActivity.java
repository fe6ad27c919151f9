/*
 * Shows a photo clue from a serialized bean passed in the launching intent. The list's header
 * holds the name, phone, email and address fields, the rows are the clue's categories sorted by
 * key, and a footer follows. init reads the bean and calls initViewFromData, which fills the
 * header and installs the adapter. Tapping a category opens CollectPhotoActivity for a result, and
 * onActivityResult redraws the screen from the bean it returns. The header's guide image starts
 * Google Maps navigation to the clue's coordinates.
 */
package cn.raldadex.apps.citymanager.ui.photo;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.raldadex.apps.citymanager.R;
import cn.raldadex.apps.citymanager.adapter.AddPhotoClueAdapter;
import cn.raldadex.apps.citymanager.bean.response.PhotoClueResBean;
import cn.raldadex.apps.citymanager.ui.BaseActivity;
import cn.raldadex.apps.citymanager.util.AlertUtils;

import java.io.Serializable;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddPhotoClueActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.lv_addphotoclue)
    ListView addPhotoClueList;
    /**
     * These header views live in the separately inflated header layout, so initHeaderView looks
     * them up there instead of binding them.
     */
    EditText edPhotoclueHousename;
    EditText edPhotoclueHousephone;
    EditText edPhotoclueHouseemail;
    EditText edPhotoclueHouseaddress;
    ImageView ivGuide;
    PhotoClueResBean photoClueResBean;
    /**
     * The same extra key carries the bean in both directions: into this screen and back from the
     * collect screen.
     */
    public static final String PHOTOCLUEBEAN = "photocluebean";
    public final int COLLECT_REQUEST_CODE = 1;
    /**
     * Starts as the bean's value and is replaced by the channel returned after collection. It is
     * forwarded with every collect request.
     */
    String obtainChannel;
    @Override
    protected void init() {
        backTV.setVisibility(View.GONE);
        backimage.setVisibility(View.VISIBLE);
        backimage.setImageResource(R.drawable.icon_arrow_previouspage);
        saveTV.setVisibility(View.INVISIBLE);
        // Header and footer are added before initViewFromData calls setAdapter, and the header
        // fields must exist before they are filled.
        initHeaderView();
        initfooterView();
        photoClueResBean = (PhotoClueResBean)getIntent().getSerializableExtra(PHOTOCLUEBEAN);
        obtainChannel = photoClueResBean.getData().getObtain_channel();
        initViewFromData(photoClueResBean);
    }

    private void initHeaderView(){
        View headerView = LayoutInflater.from(this).inflate(R.layout.view_add_photoclue, null);
        edPhotoclueHousename = ButterKnife.findById(headerView, R.id.ed_photoclue_housename);
        edPhotoclueHousephone = ButterKnife.findById(headerView, R.id.ed_photoclue_housephone);
        edPhotoclueHouseemail = ButterKnife.findById(headerView, R.id.ed_photoclue_houseemail);
        edPhotoclueHouseaddress = ButterKnife.findById(headerView, R.id.ed_photoclue_houseaddress);
        ivGuide = ButterKnife.findById(headerView, R.id.iv_guide);
        ivGuide.setOnClickListener(this);
        // The header takes list position 0, so every category row sits one position later than its
        // index.
        addPhotoClueList.addHeaderView(headerView);
    }

    private void initfooterView(){
        View footerView = LayoutInflater.from(this).inflate(R.layout.view_add_photocluefooter, null);
        addPhotoClueList.addFooterView(footerView);
    }

    private void initViewFromData(final PhotoClueResBean photoClueResBean){
        title.setText(photoClueResBean.getData().getName());
        edPhotoclueHouseaddress.setText(photoClueResBean.getData().getFull_address());
        edPhotoclueHouseemail.setText(photoClueResBean.getData().getEmail());
        edPhotoclueHousename.setText(photoClueResBean.getData().getEnglish_name() + "\n" + photoClueResBean.getData().getName());
        edPhotoclueHousephone.setText(photoClueResBean.getData().getPhone());
        List<PhotoClueResBean.DataEntity.CategoriesEntity> categoriesEntityList = photoClueResBean.getData().getCategories();
        // Sorts the categories in place by key, ignoring case, and reduces the result to -1, 0 or
        // 1. For example, "food" against "Hotel" gives -1, so food comes first. The click handler
        // indexes getCategories() and relies on it being this sorted list.
        Collections.sort(categoriesEntityList, new Comparator<PhotoClueResBean.DataEntity.CategoriesEntity>() {
            @Override
            public int compare(PhotoClueResBean.DataEntity.CategoriesEntity lhs, PhotoClueResBean.DataEntity.CategoriesEntity rhs) {
                return lhs.getKey().compareToIgnoreCase(rhs.getKey()) > 0 ? 1 : (lhs.getKey().compareToIgnoreCase(rhs.getKey()) == 0 ? 0 : -1);
            }
        });
        AddPhotoClueAdapter addPhotoClueAdapter = new AddPhotoClueAdapter(this,
                categoriesEntityList);
        addPhotoClueList.setAdapter(addPhotoClueAdapter);
        addPhotoClueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the header offset, so position 1 maps to index 0. The footer's position
                // maps to index size, which the range check rejects along with the header's -1.
                int index = position-1;
                if(index >= 0 && index < photoClueResBean.getData().getCategories().size()){
                    PhotoClueResBean.DataEntity.CategoriesEntity categoriesEntity = photoClueResBean.getData().getCategories().get(index);
                    List<PhotoClueResBean.DataEntity.CategoriesEntity.PropertiesEntity>
                            propertiesEntities = categoriesEntity.getProperties();
                    Intent intent = new Intent(AddPhotoClueActivity.this, CollectPhotoActivity.class);
                    intent.putExtra("clueid",photoClueResBean.getData().getId());
                    intent.putExtra("type", categoriesEntity.getKey());
                    intent.putExtra("obtainchannel", obtainChannel);
                    // The cast compiles for any List, but at runtime it succeeds only if the
                    // concrete list implements Serializable.
                    intent.putExtra("properties", (Serializable) propertiesEntities);
                    turnToActivity(intent, COLLECT_REQUEST_CODE);
                }

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to the collect request is handled. With no bean, only the
        // channel changes; with one, the view, adapter and sort are rebuilt.
        if(resultCode == RESULT_OK && requestCode==COLLECT_REQUEST_CODE){
            PhotoClueResBean tempphotoClueResBean = (PhotoClueResBean)data.getSerializableExtra(PHOTOCLUEBEAN);
            obtainChannel = data.getStringExtra("obtainchannel");
            if(tempphotoClueResBean != null){
                initViewFromData(tempphotoClueResBean);
            }
        }
    }


    /**
     * latlng is expected as "latitude,longitude". Binding the intent to the Maps package makes
     * startActivity throw when that app is absent, and the catch turns the throw into a toast.
     */
    public void navigationByGoogle(String latlng){
        int tipsId = R.string.tip_googlemaperror;
        try {
            Uri gmmIntentUri = Uri.parse("google.navigation:q="+latlng);
            Intent intent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            intent.setPackage("com.google.android.apps.maps");
            startActivity(intent);
        } catch(Exception e){
            //未安装谷歌地图
            AlertUtils.showToastView(this, Toast.LENGTH_SHORT, getResources().getString(tipsId));
        }

    }
    @Override
    protected int getContentView() {
        return R.layout.activity_add_photoclue;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_guide:{
                // Reads the bean received at launch, because onActivityResult does not replace
                // this field.
                String latLng = photoClueResBean.getData().getLatitude() + "," + photoClueResBean.getData().getLongitude();
                navigationByGoogle(latLng);
                break;
            }
            default:break;
        }

    }
}
