/*
 * Shows a recommended-ad notice from dialog_rec_ad with no title and a transparent window
 * background; tapping tv_affirm closes it.
 */
package com.priralio.common.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.priralio.common.R;

/**
 * 推荐广告的dialog显示
 */
public class RecAdDialog extends Dialog {


    private Context mContext;
    TextView tvAffirm;


    public RecAdDialog(Context context) {
        super(context);
        // Only this constructor stores the context; the other two leave mContext null.
        mContext = context;
    }

    public RecAdDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected RecAdDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 无标题头
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The window feature is requested before setContentView, as Android requires. The
        // transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.dialog_rec_ad);

        tvAffirm = findViewById(R.id.tv_affirm);
        tvAffirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing is the dialog's only action here; the click triggers no other
                // callback.
                dismiss();
            }
        });

    }

}
