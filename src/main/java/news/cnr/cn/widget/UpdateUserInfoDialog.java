/*
 * A DialogFragment that builds an AlertDialog around the dialog_updateuser layout, with confirm
 * and cancel buttons. It looks up a text field, two sex images and their container from that
 * layout.
 */
package news.cnr.cn.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import news.cnr.cn.R;

/**
 * 修改昵称性别
 */

public class UpdateUserInfoDialog extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

        // Inflated with no parent, because AlertDialog.Builder.setView places the view in the
        // dialog itself.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_updateuser, null);

        EditText etUpdateUserinfo = (EditText) view.findViewById(R.id.et_update_userinfo);
        ImageView ivSex1 = (ImageView) view.findViewById(R.id.iv_update_user_sex1);
        ImageView ivSex0 = (ImageView) view.findViewById(R.id.iv_update_user_sex0);
        LinearLayout llUpdateUserSex = (LinearLayout) view.findViewById(R.id.ll_update_user_sex);


        // The confirm listener's body is empty and the cancel button passes null, so either button
        // only dismisses the dialog.
        builder.setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                })
                .setNegativeButton("取消", null);
        return builder.create();
    }

    public interface getUpdateUserInfoListner{
         void onUpdateUser(String content);
    }


}
