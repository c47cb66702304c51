/*
 * Stand-in for the iFlytek speech SDK (com.iflytek), which no registry serves: a speech engine is
 * not rebuilt. Without an engine the dialog takes the words typed in place of speech: "说完了" gives
 * them as the final result, in the engine's JSON; "取消" ends with an error.
 */
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

/**
 * Stands in for the recording screen with a text box and two buttons, and tells the InitListener 0
 * (success) at once from the constructor, whereas the real SDK reports only once its engine has
 * started.
 */
public class RecognizerDialog extends Dialog {
    private RecognizerDialogListener listener;
    private final EditText words;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        setTitle("请说话");
        words = new EditText(context);
        words.setHint("（没有语音引擎，请输入要说的话）");
        Button done = new Button(context);
        done.setText("说完了");
        Button cancel = new Button(context);
        cancel.setText("取消");
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(words);
        page.addView(done);
        page.addView(cancel);
        setContentView(page);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JsonObject word = new JsonObject();
                word.addProperty("w", words.getText().toString());
                JsonArray candidates = new JsonArray();
                candidates.add(word);
                JsonObject slot = new JsonObject();
                slot.add("cw", candidates);
                JsonArray slots = new JsonArray();
                slots.add(slot);
                JsonObject result = new JsonObject();
                result.addProperty("sn", 1);
                result.addProperty("ls", true);
                result.add("ws", slots);
                dismiss();
                if (listener != null) {
                    listener.onResult(new RecognizerResult(result.toString()), true);
                }
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onError(new SpeechError("已取消"));
                }
            }
        });
        if (initListener != null) {
            initListener.onInit(0);
        }
    }

    /**
     * Every key and value is ignored and true comes back, whereas the real SDK uses these settings
     * to configure the recognition.
     */
    public boolean setParameter(String key, String value) {
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }
}
