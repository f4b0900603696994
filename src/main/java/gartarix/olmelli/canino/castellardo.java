package gartarix.olmelli.canino;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

@SuppressWarnings("deprecation")
public class castellardo extends Activity implements View.OnTouchListener{

Context ctx = this;
private PendingIntent pendingIntent;
Intent callIntent;
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_main);
ImageView view = findViewById(R.id.imageView);
view.setImageResource(R.drawable.castellardo);
view.setScaleType(ImageView.ScaleType.FIT_CENTER);
view.setOnTouchListener(this);
ImageView navi = new ImageView(this);
navi.setImageResource(R.drawable.map);
AlertDialog.Builder builder = new AlertDialog.Builder(this);
builder.setTitle("NAVIGATORE");
builder.setMessage("Clicca sull'icona per abilitare il navigatore del tuo dispositivo")
.setCancelable(false)
.setNeutralButton("OK", new DialogInterface.OnClickListener() {
public void onClick(final DialogInterface dialog, final int id) {
dialog.cancel();
}
}).setView(navi);
final AlertDialog alert = builder.create();
alert.show();
}
boolean scaledToDisplay = false;
private static final String TAG = "Touch";
// These matrices will be used to move and zoom image
Matrix matrix = new Matrix();
Matrix savedMatrix = new Matrix();
// We can be in one of these 3 states
static final int NONE = 0;
static final int DRAG = 1;
static final int ZOOM = 2;
int mode = NONE;
// Remember some things for zooming
PointF start = new PointF();
PointF mid = new PointF();
float oldDist = 1f;
@Override
public boolean onTouch(View v, MotionEvent event) {
    //prendo dimensioni bitmap
    Drawable d = getResources().getDrawable(R.drawable.castellardo);
    int imageHeight = d.getIntrinsicHeight();
    int imageWidth = d.getIntrinsicWidth();
    // prendo dimensioni schermo
    Display display = getWindowManager().getDefaultDisplay();
    Point size = new Point();
    display.getSize(size);
    int width = size.x;
    int height = size.y;
    ImageView view = (ImageView) v;
    view.setScaleType(ImageView.ScaleType.MATRIX);
    	float scalex = (float) width/imageWidth;
    float scaley = (float) height/imageHeight;
    	if (!scaledToDisplay){
    matrix.postScale(scalex, scaley);
    	scaledToDisplay=true;
    	}
    // Handle touch events here...
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
    case MotionEvent.ACTION_DOWN:
    savedMatrix.set(matrix);
    start.set(event.getX(), event.getY());
    Log.d(TAG, "mode=DRAG");
    mode = DRAG;
    break;
    case MotionEvent.ACTION_POINTER_DOWN:
    oldDist = spacing(event);
    Log.d(TAG, "oldDist=" + oldDist);
    if (oldDist > 5f) {
    savedMatrix.set(matrix);
    midPoint(mid, event);
    mode = ZOOM;
    Log.d(TAG, "mode=ZOOM");
    }
    break;
    case MotionEvent.ACTION_UP: 
    float x,y;
            float[] values = new float[9];
    matrix.getValues(values);
            x = (event.getX() -values[Matrix.MTRANS_X])/values[Matrix.MSCALE_X];
            y = (event.getY() -values[Matrix.MTRANS_Y])/values[Matrix.MSCALE_Y];
            Log.d("POSIZIONI" , "X : "+x);
            Log.d("POSIZIONI" , "Y : "+y);
            Log.d("DISPLAY" , "X : "+imageWidth);
            Log.d("DISPLAY" , "Y : "+imageHeight);
            if((x>441)&&(x<550)&&(y>225)&&(y<318)){
    		Intent navigation = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("google.navigation:q=42.464377,11.748871"));
    		try {
    		startActivity(navigation);
    		} catch (ActivityNotFoundException e) {
    		Toast.makeText(ctx, "Nessun navigatore installato", Toast.LENGTH_LONG).show();
    		}
    	}
        if((x>170)&&(x<531)&&(y>765)&&(y<829)){
        	AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
    		builder.setTitle("CONFERMI ?");
    		builder.setMessage("Vuoi effettuare la chiamata al 000 0000000 ?")
    			.setCancelable(false)
    			.setPositiveButton("SI", new DialogInterface.OnClickListener() {
    	            @Override
    	            public void onClick(final DialogInterface dialog, final int id) {
    	            // kept in the field so the call can be started once the permission is granted
    	            callIntent = new Intent(Intent.ACTION_CALL);
    	                    callIntent.setData(Uri.parse("tel:" + "0000000000"));
    	                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
    	                    	if (ContextCompat.checkSelfPermission(castellardo.this,
    	                                android.Manifest.permission.CALL_PHONE)
    	                                != PackageManager.PERMISSION_GRANTED) {
    	                            ActivityCompat.requestPermissions(castellardo.this,
    	                                    new String[]{Manifest.permission.CALL_PHONE},
    	                                    1);
    	                        }
    	                        else {startActivity(callIntent);}
    	                        
    	                    } else {
    	                        startActivity(callIntent);
    	                    }
    	                }
    	            })

    		.setNegativeButton("NO", new DialogInterface.OnClickListener() {
    	    	        public void onClick(final DialogInterface dialog, final int id) {
    	    	            dialog.cancel();
    	    	        }
    	    	    });
    			final AlertDialog alert = builder.create();
    			alert.show();}

    case MotionEvent.ACTION_POINTER_UP:
    mode = NONE;
    Log.d(TAG, "mode=NONE");
    break;
    case MotionEvent.ACTION_MOVE:
    if (mode == DRAG) {
    matrix.set(savedMatrix);
    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y); // create the transformation in the matrix of points
    }
    else if (mode == ZOOM) {
    // pinch zooming
    float newDist = spacing(event);
    Log.d(TAG, "newDist=" + newDist);
    if (newDist > 5f) {
    matrix.set(savedMatrix);
    float scale = newDist/ oldDist; // setting the scaling of the matrix...if scale > 1 means zoom in...if scale < 1 means zoom out
    matrix.postScale(scale, scale, mid.x, mid.y);
    }
    }
    break;
    }
    limitDrag(matrix, view, imageWidth, imageHeight);
    view.setImageMatrix(matrix); // display the transformation on screen
    return true; // indicate event was handled
    }
/*
    * --------------------------------------------------------------------------
    * Method: spacing Parameters: MotionEvent Returns: float Description:
    * checks the spacing between the two fingers on touch
    * ----------------------------------------------------
    */
    private float spacing(MotionEvent event) {
    float x = event.getX(0) - event.getX(1);
    float y = event.getY(0) - event.getY(1);
    return (float) Math.sqrt(x * x + y * y);
    }
/*
    * --------------------------------------------------------------------------
    * Method: midPoint Parameters: PointF object, MotionEvent Returns: void
    * Description: calculates the midpoint between the two fingers
    * ------------------------------------------------------------
    */
private void midPoint(PointF point, MotionEvent event)
    {
    float x = event.getX(0) + event.getX(1);
    float y = event.getY(0) + event.getY(1);
    point.set(x / 2, y / 2);
    }
private void limitDrag(Matrix m, ImageView imageView, int imageWidth, int imageHeight)
    {
    float [] values = new float[9];
    float right = 0 , bottom = 0, top = 0,left = 0 ;
    float dx = 0, dy = 0;
    m.getValues(values);
    float[] imageCorners = new float[4];
    imageCorners[0] = 0; imageCorners[1] = 0;
    imageCorners[2] = imageWidth; imageCorners[3] = imageHeight; // this is by default
    float[] mappedCorners = new float[4];
    m.mapPoints(mappedCorners, imageCorners); // to get the corners coordinates after applying transformations (m)
    left = mappedCorners[0];
    top = mappedCorners[1];
    right = mappedCorners[2];
    bottom = mappedCorners[3];
    float newHeight = bottom - top;
    float newWidth = right - left;
    if (newWidth > imageView.getWidth()) // if the image is bigger that the display width
    {
    //if the left side has moved past 0, shift the image back so the left side is at 0
    if (left > 0)
    dx = -left;
    else
    if (right < imageView.getWidth() ) // if the right position of the image is less than the display width
    dx = imageView.getWidth() - right; // the image will be scrolled to the right end 
    }
    else
    {
     
    if (left < 0)
    //if the left position of the image has gone below 0, then the left must be set at 0
    {
    dx = -left;
    }
    else
    if (right > imageView.getWidth())
    //if the right side has gone past the imageView width, shift the image back inside
    dx = - (right - imageView.getWidth());  
    }
     if (newHeight > imageView.getHeight())
    {
    if (top > 0) 
    dy = -top;
    else
    if (bottom < imageView.getHeight())
    dy = imageView.getHeight() - bottom;
    }
    else
    {
    if (top < 0)
    {
    dy = -top;
    }
    else
    if (bottom > imageView.getHeight())
    dy = - (bottom - imageView.getHeight()) ;   
    }
    values[Matrix.MTRANS_X] = values[Matrix.MTRANS_X] + dx;
    values[Matrix.MTRANS_Y] = values[Matrix.MTRANS_Y] + dy;
    m.setValues(values);
    }

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    switch (requestCode) {
        case 1: {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(callIntent);
            } else {
                onBackPressed();
            }
            return;
        }
    }
}
}
