/*
 * Binds the scan screen's views to the activity's fields and routes clicks on the flash, back and
 * album buttons to the activity's onClick. The constructor looks up each view by id under the
 * given root and fails if a required one is missing. It keeps the three clickable views so unbind
 * can detach their listeners. unbind works once: it clears the activity's fields and listeners,
 * and any later call throws.
 */
package com.galvofen.ubox.ui.scan;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvofen.ubox.R;
import com.galvofen.ubox.widget.CameraIndicator;
import com.galvofen.ubox.widget.ViewfinderView;

public class QRCodeScanActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity, set to null by unbind, and a second unbind is detected that way.
     */
    private QRCodeScanActivity target;

    private View ibBackView;

    private View ibFlashView;

    private View ibAlbumView;

    @UiThread
    public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
        // Uses the window's decor view as the search root, so every id in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
        this.target = target;

        View view;
        // The flash button is both stored on the activity and wired to onClick, so the description
        // names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.ib_flash, "field 'ib_flash' and method 'onClick'");
        target.ib_flash = Utils.castView(view, R.id.ib_flash, "field 'ib_flash'", ImageButton.class);
        ibFlashView = view;
        // The debouncing listener drops a click that comes before the previous one has been
        // handled, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views are only stored on the activity and get no listener.
        target.point = Utils.findRequiredView(source, R.id.v_point, "field 'point'");
        target.tips = Utils.findRequiredViewAsType(source, R.id.tv_scan_tips, "field 'tips'", TextView.class);
        target.rl_flash_bg = Utils.findRequiredViewAsType(source, R.id.rl_flash_bg, "field 'rl_flash_bg'", RelativeLayout.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CameraIndicator.class);
        target.vv_viewfinder = Utils.findRequiredViewAsType(source, R.id.vv_viewfinder, "field 'vv_viewfinder'", ViewfinderView.class);
        target.sv_camera = Utils.findRequiredViewAsType(source, R.id.sv_camera, "field 'sv_camera'", SurfaceView.class);
        // The back and album buttons are only wired to onClick and are not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
        ibBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ib_album, "method 'onClick'");
        ibAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        QRCodeScanActivity target = this.target;
        // Unbinding twice throws instead of clearing views that are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ib_flash = null;
        target.point = null;
        target.tips = null;
        target.rl_flash_bg = null;
        target.indicator = null;
        target.vv_viewfinder = null;
        target.sv_camera = null;

        // Removing the listeners stops the views from keeping the activity alive through the
        // anonymous click classes.
        ibFlashView.setOnClickListener(null);
        ibFlashView = null;
        ibBackView.setOnClickListener(null);
        ibBackView = null;
        ibAlbumView.setOnClickListener(null);
        ibAlbumView = null;
    }
}
