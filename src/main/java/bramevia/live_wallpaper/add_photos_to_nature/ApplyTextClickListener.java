package bramevia.live_wallpaper.add_photos_to_nature;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Puts the styled text on the collage as an image that the user can move, scale and turn, and
 * swaps the tool bar for the text bar, whose OK fixes the text in place.
 */
class ApplyTextClickListener implements View.OnClickListener {
	final TextAlertClickListener listener;
	final Dialog dialog;

	ApplyTextClickListener(TextAlertClickListener listener, Dialog dialog) {
		this.listener = listener;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Collage_class owner = listener.owner;
		TextView text = owner.textView;
		String words = text.getText().toString();
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTypeface(text.getTypeface());
		paint.setTextSize(text.getTextSize());
		paint.setColor(text.getCurrentTextColor());
		Paint.FontMetrics metrics = paint.getFontMetrics();
		Bitmap textBitmap = Bitmap.createBitmap((int) paint.measureText(words) + 1,
				(int) (metrics.descent - metrics.ascent) + 1, Bitmap.Config.ARGB_8888);
		new Canvas(textBitmap).drawText(words, 0, -metrics.ascent, paint);
		owner.imageView = new ImageView(owner);
		owner.imageView.setImageBitmap(textBitmap);
		owner.imageView.setScaleType(ImageView.ScaleType.MATRIX);
		owner.imageView.setOnTouchListener(new MatrixTouchListener());
		Collage_class.collageLayout.addView(owner.imageView, owner.photoLayoutParams);
		Collage_class.buttonLayout.setVisibility(View.INVISIBLE);
		Collage_class.textLayout.setVisibility(View.VISIBLE);
		dialog.dismiss();
	}
}
