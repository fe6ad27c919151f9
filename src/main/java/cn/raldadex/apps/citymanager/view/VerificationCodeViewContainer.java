/*
 * Lays out a horizontal row of maxLength VerificationCodeView slots and acts as its own numeric
 * text editor. It claims editor status and opens a number-only input connection. Digit and delete
 * key events reach an OnKeyListener and become appends to or removals from verificationCodeList.
 * inputIndex marks the slot waiting for input: each digit fills that slot and moves the focus
 * circles to the next, and each delete reverses this. After each change the registered listener is
 * told the code changed, is complete or is empty, and receives the concatenated digits. init must
 * read attributes before initRound, since maxLength fixes how many slots are created; it then
 * registers listeners and requests focus, which shows the keyboard after a delay.
 */
package cn.raldadex.apps.citymanager.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import cn.raldadex.apps.citymanager.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 验证码输入容器
 */

public class VerificationCodeViewContainer extends LinearLayout {

    //上下文
    private Context context;
    //控件之间的间距
    private int roundMargin;
    //最大的输入数量
    private int maxLength;
    //验证码列表
    private ArrayList<String> verificationCodeList;

    //改变的回调接口
    private VerificationCodeChangedListener verificationCodeChangedListener;
    /**
     * Index of the slot awaiting the next digit, from 0 to maxLength; it moves in step with the
     * list size.
     */
    private int inputIndex = 0;

    public VerificationCodeViewContainer(Context context) {
        this(context, null);
    }

    public VerificationCodeViewContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeViewContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    @Override
    public boolean onCheckIsTextEditor() {
        // Returning true lets the input method treat this layout as a text target.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a number keyboard without the fullscreen extract UI. The connection is not a
        // full editor, so BaseInputConnection turns committed text into key events, which then
        // reach VerificationCodeInputKeyListener.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER;
        outAttrs.imeOptions = EditorInfo.IME_FLAG_NO_EXTRACT_UI;
        return new VerificationCodeInputConnection(this, false);
    }

    /**
     * 添加验证码改变的回调
     *
     * @param listener 接口
     */
    public void setVerificationCodeChangedListener(VerificationCodeChangedListener listener) {
        verificationCodeChangedListener = listener;
    }

    //初始化布局
    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        if (null != attrs) {
            // Read by index: 0 is maxLength (default 6) and 1 is roundMargin (default 15 dp). With
            // no attrs, maxLength stays 0 and no slots are built.
            TypedArray typedArray = getResources().obtainAttributes(attrs, R.styleable.VerificationCodeViewContainer);
            roundMargin = typedArray.getDimensionPixelSize(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15F, getResources().getDisplayMetrics()));
            maxLength = typedArray.getInteger(0, 6);
            typedArray.recycle();
        }
        verificationCodeList = new ArrayList();
        initRound(attrs);
        initRegister();
        requestVerificationCodeFocus();
    }

    private void initRound(AttributeSet attrs) {
        for (int i = 0; i < maxLength; i++) {
            // Each child gets the container's own attrs, so slot colors, radii and sizes come from
            // the same XML tag.
            VerificationCodeView VerificationCodeView = new VerificationCodeView(context, attrs);
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = roundMargin;
            // Only slots after the first get a left margin, so 6 slots have 5 gaps of roundMargin.
            if (i == 0) {
                addView(VerificationCodeView);
            } else {
                addView(VerificationCodeView, layoutParams);
            }
        }
    }

    private void initRegister() {
        setOnClickListener(new VerificationCodeClickListener());
        setOnKeyListener(new VerificationCodeInputKeyListener());
        setOnFocusChangeListener(new VerificationCodeFocusChangeListener());
    }

    private void showSoftKeyboard() {
        // showSoftInput runs 200 ms later on the Timer's own thread, not at the moment focus is
        // requested.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(VerificationCodeViewContainer.this, 1);
            }
        }, 200);
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    //添加验证码
    private void addVerificationCode(String content) {
        if (verificationCodeList != null) {
            // A full list ignores further digits but still calls onVerificationCodeInputFinish
            // again, e.g. with maxLength 6 a seventh digit leaves the list at 6 entries and
            // repeats the finish call with the same code.
            if (verificationCodeList.size() < maxLength) {
                verificationCodeList.add(content + "");
                setNextInputState(content);
            }
            if (verificationCodeChangedListener != null) {
                if (verificationCodeList.size() < maxLength) {
                    verificationCodeChangedListener.onVerificationCodeChanged(getVerificationCode());
                } else {
                    verificationCodeChangedListener.onVerificationCodeInputFinish(getVerificationCode());
                }
            }
        }
    }

    //删除验证码
    private void removeVerificationCode() {
        if (verificationCodeList != null) {
            // Deleting from an empty list changes nothing but still calls onVerificationCodeEmpty.
            if (verificationCodeList.size() > 0) {
                verificationCodeList.remove(verificationCodeList.size() - 1);
                setPreviousInputState();
            }
            if (verificationCodeChangedListener != null) {
                if (verificationCodeList.size() > 0) {
                    verificationCodeChangedListener.onVerificationCodeChanged(getVerificationCode());
                } else {
                    verificationCodeChangedListener.onVerificationCodeEmpty();
                }
            }
        }
    }

    /**
     * 删除全部验证码 待用
     */
    public void removeAllVerificationCode() {
        if (verificationCodeList != null) {
            int verificationCodeIndex = verificationCodeList.size();
            int childIndex;
            // Walks from the list size down to 0: each slot above 0 returns to the default circle
            // with empty text, and slot 0 gets the focus circles, e.g. size 3 resets slots 3, 2
            // and 1.
            for (childIndex = verificationCodeIndex; childIndex >= 0; childIndex--) {
                if (childIndex > 0) {
                    setInputStateByIndex(childIndex, false, "");
                } else if (childIndex == 0) {
                    VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(childIndex);
                    if (verificationCodeView != null) {
                        verificationCodeView.setVerificationCode("");
                        verificationCodeView.setStartInputState();
                    }
                }
            }
            verificationCodeList.clear();
            inputIndex = 0;
        }
        if (verificationCodeChangedListener != null) {
            verificationCodeChangedListener.onVerificationCodeEmpty();
        }
    }

    //设置前一个输入状态
    private void setPreviousInputState() {
        // One step back. With inputIndex 2, slot 2 returns to the default circle, inputIndex
        // becomes 1, and slot 1 is cleared and shows the focus circles. At 0, slot 0 is only
        // cleared and refocused.
        if (inputIndex > 0) {
            setInputStateByIndex(inputIndex, false, "");
            inputIndex--;
            VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
            if (verificationCodeView != null) {
                verificationCodeView.setVerificationCode("");
                verificationCodeView.setStartInputState();
            }
        } else if (inputIndex == 0) {
            VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
            if (verificationCodeView != null) {
                verificationCodeView.setVerificationCode("");
                verificationCodeView.setStartInputState();
            }
        }
    }

    //设置后一个输入数字
    private void setNextInputState(String content) {
        // Slot inputIndex shows the digit and the next slot gets focus circles. After the last
        // digit, e.g. inputIndex 5 to 6 with maxLength 6, getChildAt returns null and no slot is
        // focused.
        if (inputIndex < maxLength) {
            setInputStateByIndex(inputIndex, true, content);
            inputIndex++;
            VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
            if (verificationCodeView != null) {
                // The digit is also stored on the next slot, but the focus state does not draw
                // text.
                verificationCodeView.setVerificationCode(content + "");
                verificationCodeView.setStartInputState();
            }
        }
    }

    /**
     * 按顺序输入验证码
     *
     * @param inputIndex  输入框index
     * @param inputState  输入状态 是否完成 true已输入完成 false 未输入完成
     * @param verfication 输入框内容
     */
    private void setInputStateByIndex(int inputIndex, boolean inputState, String verfication) {
        // Negative indexes are skipped; an index past the last child gives null from getChildAt
        // and is skipped too.
        if (inputIndex >= 0) {
            VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
            if (verificationCodeView != null) {
                verificationCodeView.setVerificationCode(verfication);
                verificationCodeView.updateInputState(inputState);
            }
        }
    }

    //获取验证码
    private String getVerificationCode() {
        StringBuilder stringBuilder = new StringBuilder();
        for (String s : verificationCodeList) {
            stringBuilder.append(s);
        }
        return stringBuilder.toString().trim();
    }

    //设置控件获取焦点弹出键盘
    private void requestVerificationCodeFocus() {
        // Focusable in touch mode is needed for requestFocus to succeed while the device is in
        // touch mode.
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        showSoftKeyboard();
    }

    private class VerificationCodeInputConnection extends BaseInputConnection {

        VerificationCodeInputConnection(View targetView, boolean fullEditor) {
            super(targetView, fullEditor);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // A single-character backspace from the input method becomes a DEL down/up pair, so it
            // reaches onKey and removeVerificationCode; any other deletion uses the default
            // handling.
            if (beforeLength == 1 && afterLength == 0) {
                return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                        && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }

    private class VerificationCodeClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            requestVerificationCodeFocus();
        }

    }

    private class VerificationCodeFocusChangeListener implements OnFocusChangeListener {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Gaining focus shows the focus circles on the current slot; losing it turns that slot
            // back into the default circle.
            if (hasFocus) {
                VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
                if (verificationCodeView != null) {
                    verificationCodeView.setStartInputState();
                }
            } else {
                VerificationCodeView verificationCodeView = (VerificationCodeView) getChildAt(inputIndex);
                if (verificationCodeView != null) {
                    verificationCodeView.updateInputState(false);
                }
            }
        }
    }

    private class VerificationCodeInputKeyListener implements OnKeyListener {

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only key-down events without shift are handled. Back returns false so the system
            // still handles it; every other handled key is consumed.
            if (event.getAction() == 0 && !event.isShiftPressed()) {
                if (KeyEvent.KEYCODE_BACK != keyCode) {
                    if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
                        // Key codes 0 to 9 are consecutive, so KEYCODE_7 minus KEYCODE_0 gives
                        // "7".
                        addVerificationCode((keyCode - KeyEvent.KEYCODE_0) + "");
                    } else if (KeyEvent.KEYCODE_DEL == keyCode) {
                        removeVerificationCode();
                    } else {
                        // Any key that is not a digit, DEL or back closes the keyboard.
                        hideSoftKeyboard();
                    }
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Changed fires for 1 to maxLength-1 entries after an add, or for 1 or more after a delete.
     * InputFinish fires when an add leaves the list full. Empty fires when a delete leaves it
     * empty and after removeAllVerificationCode.
     */
    public interface VerificationCodeChangedListener {
        void onVerificationCodeChanged(String verificationCode);

        void onVerificationCodeInputFinish(String verificationCode);

        void onVerificationCodeEmpty();
    }

}
