/*
 * Builds and shows a dialog without a title for editing text. It stores the dialog's preview text
 * view and cancel button on the owner and attaches a separate listener to each button. Every
 * listener receives this object, and the ones for size, input, apply and cancel also receive the
 * dialog so they can act on it.
 */
package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

class TextAlertClickListener implements
        View.OnClickListener {

    TextAlertClickListener(Collage_class owner) {
        this.owner = owner;
    }
    final Collage_class owner;
    @Override
    public void onClick(View v) {
        final Dialog cAlert = new Dialog( owner);
        cAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cAlert.setContentView(R.layout.text_alert);
       // Kept on owner, so any code that reaches owner uses this dialog's views; each new tap
       // replaces them with the new dialog's.
       owner. textView = (TextView) cAlert.findViewById(R.id.textalertview);
        Button color=(Button)cAlert.findViewById(R.id.coloralert) ;
        Button size=(Button)cAlert.findViewById(R.id.sizealert);
        Button style=(Button)cAlert.findViewById(R.id.stylealert);
        Button apply=(Button)cAlert.findViewById(R.id.apply);
       owner.extraButton=(Button)cAlert.findViewById(R.id.cancel);
        Button textAlert=(Button)cAlert.findViewById(R.id.textalert);
        // Set before show() so the animation style applies when the dialog appears.
        cAlert.getWindow().getAttributes().windowAnimations=R.style.DialogAnimation;
        style.setOnClickListener(new TextStyleClickListener(this));
        color.setOnClickListener(new TextColorClickListener(this));
        cAlert.show();

        // Attaching after show() still works, since clicks arrive only after this handler returns
        // on the UI thread.
        size.setOnClickListener(new TextSizeClickListener(this,cAlert));

        textAlert.setOnClickListener(new TextInputClickListener(this,cAlert));
        apply.setOnClickListener(new ApplyTextClickListener(this,cAlert));
       owner.extraButton.setOnClickListener(new DismissDialogClickListener(this,cAlert));
    }
}
