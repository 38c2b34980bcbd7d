/*
 * Slides the add-device dialog's five panels out of view and then closes the dialog, acting as the
 * click handler of its close button. The dialog hands over the same panels it slid in when it
 * opened, so each panel leaves on the side it came from.
 */
package app.home.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Close handler that slides the panels off screen before dismiss() is called on the dialog.
 */
public class AddDeviceAnimator implements View.OnClickListener {


    public final AddDeviceDialogFragment dialog;
    public final LinearLayout createPanel, distributionPanel, addDevicesPanel;
    public final FrameLayout atPanel, apPanel;


    public AddDeviceAnimator(AddDeviceDialogFragment dialog, LinearLayout createPanel, LinearLayout distributionPanel, FrameLayout atPanel, FrameLayout apPanel, LinearLayout addDevicesPanel) {
        this.dialog = dialog;
        this.createPanel = createPanel;
        this.distributionPanel = distributionPanel;
        this.atPanel = atPanel;
        this.apPanel = apPanel;
        this.addDevicesPanel = addDevicesPanel;
    }

    @Override
    public void onClick(View view) {
        // Offsets are in pixels along x. The right animation moves a panel 1000 px to the right
        // and the left one 1000 px to the left, both starting from where the panel stands.
        TranslateAnimation animRight = new TranslateAnimation(0,1000,0,0);
        TranslateAnimation animLeft = new TranslateAnimation(0,-1000,0,0);

        animRight.setDuration(500);
        animLeft.setDuration(500);

        createPanel.startAnimation(animRight);
        distributionPanel.startAnimation(animRight);
        atPanel.startAnimation(animRight);
        apPanel.startAnimation(animLeft);
        addDevicesPanel.startAnimation(animLeft);
        // Only the left animation ends the dialog. Both run 500 ms, so the right-moving panels are
        // done by the time dismiss() is called.
        animLeft.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                dialog.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
