/*
 * Bottom sheet offering camera, album or cancel. The first two forward to the CameraUtil passed
 * in, through onDlgCameraClick and onDlgPhotoClick. It closes on the back key or an outside tap,
 * and every button also closes it.
 */
package com.fenredor.junmeigongyuan.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.fenredor.junmeigongyuan.R;
import com.fenredor.junmeigongyuan.common.BaseDialog;
import com.fenredor.junmeigongyuan.utils.CameraUtil;

public class PhotographDialog extends BaseDialog {
    protected CameraUtil camera;

    public PhotographDialog(Context context, CameraUtil camera) {
        super(context);
        this.camera = camera;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.dlg_photograph;
    }

    @Override
    protected void initWindow() {
        windowDeploy(-1.0F, -2.0F, Gravity.BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }

    @Override
    protected void initView() {
        setOnClickListener(R.id.save_btnPhotograph);
        setOnClickListener(R.id.save_btnAlbum);
        setOnClickListener(R.id.save_btnCancel);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onViewClick(View v) {
        // The dialog is dismissed before the chosen CameraUtil action runs. camera must be
        // non-null for the photograph and album buttons.
        dismiss();
        switch (v.getId()) {
            case R.id.save_btnPhotograph:
                camera.onDlgCameraClick();
                dismiss();
                break;
            case R.id.save_btnAlbum:
                camera.onDlgPhotoClick();
                dismiss();
                break;
            case R.id.save_btnCancel:
                dismiss();
                break;
        }
    }
}
