/*
 * Monogram editor screen: the user pans, pinches and rotates a main image, browses horizontal
 * lists of shapes and background patterns, edits a text overlay, then saves, shares or sets the
 * composed mainView as wallpaper. onCreate initialises the ad SDK, sets the layout, opens the
 * preferences, starts banner and interstitial ads and binds views last, so the views and prefs
 * that click handling uses are assigned before it can run. One onClick switch toggles the bottom
 * panels and routes to the save, share, wallpaper and dialog helpers, and each export path first
 * captures mainView's drawing cache into AppState.sharedBitmap. onTouch keeps the image transform
 * in drawMatrix across gestures, with savedMatrix and touchMode as shared state.
 */
package com.normerio.monogram;

import PhotoLib.CollageTouchListener;
import PhotoLib.CollageView;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import util.AppState;
import yuku.ambilwarna.AmbilWarnaDialog;

public class EditorActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    private RecyclerView colorRecycler;
    private RelativeLayout mainView;
    private RecyclerView patternRecycler, shapeRecycler, stickerRecycler;
    private LinearLayout textLayout,saveLayout,removeLayout,shapesLayout,fontsLayout;
    File appFolder;
    private ShapeAdapter shapeAdapter;
    private PatternAdapter patternAdapter;
    ImageView saveButton,editButton,fontButton,colorButton,sizeButton,likeButton;
    private SeekBar sizeSeek;
    ImageView mainImage;
    CollageView collageView;
    private ImageView shapeToggle,bkgToggle,patternToggle,downloadToggle,textToggle,fbButton,whatsappButton,bkgButton;
    private  TextView backFooter;
    TextView previewText;
    /**
     * Transform currently shown on the touched image; savedMatrix is the snapshot taken at gesture
     * start, so each move rebuilds from it instead of compounding on the last frame.
     */
    Matrix drawMatrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    SharedPreferences prefs;
    /**
     * Gesture state set in onTouch: 0 for none, 1 for a one-finger drag, 2 for a two-finger pinch
     * and rotate.
     */
    int touchMode = 0;
    InterstitialAd interstitialAd;
    PointF startPoint = new PointF();
    PointF midPoint = new PointF();
    /**
     * oldDistance and oldAngle are the finger spacing in pixels and the finger angle in degrees
     * taken when the second finger lands; scale and newAngle hold the latest values during a move.
     */
    float oldDistance = 1f,newAngle, scale = 0.0f,oldAngle = 0;
    /**
     * Overwritten with the confirmed text by TextConfirmListener.
     */
    String textValue="";
    boolean flag = false;
    private AdView adView;
    /**
     * Target of the most recent saveImage call; it keeps that value when a later save fails.
     */
    File savedFile = null;
    /**
     * Starts as an empty array; onTouch replaces it with both pointers' x values and then both y
     * values when a second finger goes down.
     */
    float[] pointerCoords = new float[0];


    /**
     * Creates the interstitial and starts loading it; load events go to InterstitialLoadListener,
     * saveImage shows it once isAdLoaded reports true, and onDestroy releases it.
     */
    private void loadInterstitialAd(){
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        InterstitialAdListener interstitialAdListener = new InterstitialLoadListener(this);
        interstitialAd.setAdListener(interstitialAdListener);

        interstitialAd.loadAd();
    }


    /**
     * Captures mainView as a JPEG on external storage, registers it with the media scanner, opens
     * SavedActivity on it, then shows the interstitial if one has loaded. Any failure is logged,
     * caching is turned off again and the user gets a failure toast.
     */
    private void saveImage() {
        mainView.setDrawingCacheEnabled(true);
        final Bitmap src = mainView.getDrawingCache();
        // The capture is also published through AppState.sharedBitmap; the JPEG below is written
        // from src, the cache bitmap itself.
        AppState.sharedBitmap = Bitmap.createBitmap(src);
        try {
            appFolder = new File(Environment.getExternalStorageDirectory() + "/Brightmark");
            if (!appFolder.exists())
                appFolder.mkdirs();

            // Names have one-second resolution, so two saves in the same second resolve to the
            // same path and the second write replaces the first file.
            String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
            String imageFileName = timeStamp + "_uqp.jpg";
            savedFile = new File(appFolder.getAbsolutePath() + "/" + imageFileName);
            Log.e("path...","" + savedFile.getAbsolutePath());
            FileOutputStream out = new FileOutputStream(savedFile);
            // Quality 100 is the JPEG encoder's highest setting.
            src.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The scan runs asynchronously; its completion goes to SaveScanListener while this
            // method carries on.
            MediaScannerConnection.scanFile(this,new String[]{savedFile.toString()},null,new SaveScanListener(this));

            // Only reached on success; on an exception the catch below turns caching off.
            mainView.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Monogram saved Successfully!!", Toast.LENGTH_SHORT).show();
            // The counter is read here but written back only when an interstitial is actually
            // shown, so ad_count counts shown ads rather than saves.
            int count = prefs.getInt("ad_count", 0);
            openSavedActivity(savedFile.getAbsolutePath());
            SharedPreferences.Editor editor = prefs.edit();
            if (interstitialAd.isAdLoaded()) {
                editor.putInt("ad_count", count + 1);
                // commit writes synchronously, so the new count is stored before the ad is shown.
                editor.commit();
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("errr","" + e.getMessage());
            mainView.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Saving Monogram Failed!!", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Renders mainView to a bitmap and sets it as the system wallpaper. An IOException from
     * WallpaperManager or any other exception shows a failure toast.
     */
    final void setWallpaper() {
        try {
            mainView.setDrawingCacheEnabled(true);
            final Bitmap src = mainView.getDrawingCache();
            AppState.sharedBitmap = Bitmap.createBitmap(src);
            // Caching is turned off straight after the capture, before the wallpaper call, so a
            // WallpaperManager failure does not leave it enabled.
            mainView.setDrawingCacheEnabled(false);

            WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());
            try {
                // The wallpaper is set from AppState.sharedBitmap, the bitmap created just above,
                // rather than from the cache bitmap.
                myWallpaperManager.setBitmap(AppState.sharedBitmap);
                Toast.makeText(this, "Wallpaper Set Successfully!!",Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(this, "Setting WallPaper Failed!!",Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "Setting WallPaper Failed!!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Bottom sheet for editing the overlay text: the field is prefilled with the current preview
     * text and the font spinner lists AppState.fonts with the stored style preselected. Confirming
     * goes to TextConfirmListener and cancelling only dismisses.
     */
    private void showTextDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(R.layout.text_dialog);
        final EditText input = dialog.findViewById(R.id.edtTxt);
        final TextView okayButton = dialog.findViewById(R.id.txtOk);
        final TextView cancelButton = dialog.findViewById(R.id.txtCancel);
        final Spinner styleSpinner = dialog.findViewById(R.id.spnStyle);
        input.setText(previewText.getText().toString());
        cancelButton.setOnClickListener(new DialogDismissListener(this, dialog));
        styleSpinner.setAdapter(new FontAdapter(this, R.layout.spinner_row, AppState.fonts));
        // Any exception while restoring AppState.styleIndex is ignored, which leaves the spinner
        // on its default selection.
        try{
            styleSpinner.setSelection(AppState.styleIndex);
        }catch (Exception e){}
        styleSpinner.setOnItemSelectedListener(new StyleSpinnerListener(EditorActivity.this));
        okayButton.setOnClickListener(new TextConfirmListener(EditorActivity.this, input, styleSpinner, dialog));

        dialog.show();
    }
    /**
     * Untitled dialog listing the same fonts as the text dialog; the tap is handled by
     * FontPickListener, which is given the dialog.
     */
    private void showFontDialog(){
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.font_dialog);
        final ListView fontList = dialog.findViewById(R.id.fontList);
        fontList.setAdapter(new FontAdapter(this, R.layout.spinner_row, AppState.fonts));

        fontList.setOnItemClickListener(new FontPickListener(EditorActivity.this,dialog));


        dialog.show();
    }

    /**
     * Replaces the default back action with a yes/no dialog. super.onBackPressed is not called
     * here, so whether the screen closes depends on ExitYesListener.
     */
    @Override
    public void onBackPressed() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_back);

        final Button yes = dialog.findViewById(R.id.btnYes);
        final Button no = dialog.findViewById(R.id.btnNo);

        yes.setOnClickListener(new ExitYesListener(EditorActivity.this,dialog));
        no.setOnClickListener(new ExitNoListener(EditorActivity.this,dialog));
        LinearLayout adholder = dialog.findViewById(R.id.native_ad_container);

        dialog.show();
    }

    /**
     * One handler for every view wired in bindViews, dispatched by id. The icnShape, icnPattern
     * and icnText cases act as tabs: each sets its own icon to the active image, resets the other
     * two and the download icon, and shows one of patternRecycler, shapesLayout or textLayout
     * while hiding saveLayout.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icnShape:
                shapeToggle.setImageResource(R.mipmap.shape_icon_active);
                patternToggle.setImageResource(R.mipmap.background_pattern_icon);
                textToggle.setImageResource(R.mipmap.text_icon);
                downloadToggle.setImageResource(R.mipmap.download_icon);
                patternRecycler.setVisibility(View.GONE);
                shapesLayout.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.GONE);
                saveLayout.setVisibility(View.GONE);
                break;
            case R.id.icnPattern:
                shapeToggle.setImageResource(R.mipmap.shape_icon);
                patternToggle.setImageResource(R.mipmap.background_pattern_icon_active);
                textToggle.setImageResource(R.mipmap.text_icon);
                downloadToggle.setImageResource(R.mipmap.download_icon);
                patternRecycler.setVisibility(View.VISIBLE);
                shapesLayout.setVisibility(View.GONE);
                saveLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                break;
            case R.id.icnText:
                shapeToggle.setImageResource(R.mipmap.shape_icon);
                patternToggle.setImageResource(R.mipmap.background_pattern_icon);
                textToggle.setImageResource(R.mipmap.text_icon_active);
                downloadToggle.setImageResource(R.mipmap.download_icon);
                patternRecycler.setVisibility(View.GONE);
                shapesLayout.setVisibility(View.GONE);
                textLayout.setVisibility(View.VISIBLE);
                saveLayout.setVisibility(View.GONE);
                // The text dialog opens on its own only while the preview is empty, so with no
                // text yet, tapping the text tab goes straight to editing.
                if(previewText.getText().toString().equals(""))
                showTextDialog();

                break;
            case R.id.txtEdt:
                showTextDialog();
                break;
            case R.id.txtColor:
                showTextColorPicker();
                break;
            case R.id.icBkg:
                AlertDialog.Builder adb;
                // The Material alert theme is used only from API 21 upward, where
                // android.R.style.Theme_Material_Dialog_Alert exists; older devices get the
                // builder's default theme.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    adb = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                } else {
                    adb = new AlertDialog.Builder(this);
                }

                adb.setTitle("Set Wallpaper!");
                adb.setMessage("Are you sure you want to set this Image as a Wallpaper?");

                // The choice is handled by WallpaperYesListener and WallpaperNoListener, not by
                // this switch.
                adb.setPositiveButton("Yes", new WallpaperYesListener(EditorActivity.this));

                adb.setNegativeButton("No", new WallpaperNoListener(EditorActivity.this));
                adb.setIcon(android.R.drawable.ic_dialog_alert);
                adb.show();
                break;
            case R.id.icFb:
                // The argument is a package name that shareToApp uses to target the share intent.
                shareToApp("com.facebook.katana");
                break;
            case R.id.icWhts:
                shareToApp("com.whatsapp");
                break;
            case R.id.icnBkg:
                showBackgroundColorPicker();
                break;
            case R.id.icnSave:
                saveImage();
                break;
            // icSave in the save panel and the icnSave tab both trigger the same save.
            case R.id.icSave:
                saveImage();
                break;
            case R.id.icLike:
                // Opens a store page URL built from this app's package name.
                Intent rateIntent =  new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateIntent);
                break;
            case R.id.txtFont:
                showFontDialog();
                break;
            case R.id.txtSize:
                // The size and back-footer cases only show or hide fontsLayout; size changes
                // themselves come through SizeChangeListener on sizeSeek.
                fontsLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.tvBackFooter:
                fontsLayout.setVisibility(View.GONE);
                break;
            case R.id.llRemove:
                // Hides the collage view rather than removing it from the layout, so it keeps its
                // state.
                collageView.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ad SDK is initialised before loadBannerAd and loadInterstitialAd create ad objects.
        AudienceNetworkAds.initialize(this);
        setContentView(R.layout.activity_editor);
        // prefs must be set before any save, because saveImage reads and writes ad_count through
        // it.
        prefs = getSharedPreferences("appone_mono", Context.MODE_PRIVATE);
        // Runs after setContentView because it looks up banner_container in the inflated layout.
        loadBannerAd();
        loadInterstitialAd();
        bindViews();

    }

    @Override
    protected void onDestroy() {
        // Releases the banner and the interstitial.
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }



    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * Gesture handler for mainImage: it switches the view to matrix scaling, updates drawMatrix
     * for the event and applies it at the end. Returning true keeps this view receiving the rest
     * of the gesture.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        // Masking removes the pointer index bits, so POINTER_DOWN and POINTER_UP match whichever
        // finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:   // first finger down only
                // Snapshot for the drag: each move applies the total offset since touch-down to
                // this copy.
                savedMatrix.set(drawMatrix);
                startPoint.set(event.getX(), event.getY());
                Log.d("Touch", "mode=DRAG"); // write to LogCat
                touchMode = 1;
                break;
            case MotionEvent.ACTION_UP: // first finger lifted
            case MotionEvent.ACTION_POINTER_UP: // second finger lifted
                touchMode = 0;
                Log.d("Touch", "mode=NONE");
                break;
            case MotionEvent.ACTION_POINTER_DOWN: // second finger down
                oldDistance = getFingerDistance(event);
                // Pinch mode starts only if the fingers begin more than 5 px apart, which keeps
                // the later newDistance / oldDistance ratio away from a near-zero divisor.
                if (oldDistance > 5f) {

                    savedMatrix.set(drawMatrix);
                    computeMidPoint(midPoint, event); // calculate the mid pt
                    touchMode = 2;

                }
                // The base angle is recorded even when the distance check fails, so touchMode may
                // stay in drag mode with oldAngle already updated.
                pointerCoords = new float[4];

                // x coords of both pointers
                pointerCoords[0] = event.getX(0);
                pointerCoords[1] = event.getX(1);

                // y coords of both pointers
                pointerCoords[2] = event.getY(0);
                pointerCoords[3] = event.getY(1);
                oldAngle = getRotation(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) { // movement of first finger
                    // Drag, for example: down at (100, 200) and now at (130, 180) gives
                    // postTranslate(30, -20) on the saved matrix.
                    drawMatrix.set(savedMatrix);
                    drawMatrix.postTranslate(event.getX() - startPoint.x,
                            event.getY() - startPoint.y);

                } else if (touchMode == 2&&event.getPointerCount()==2) { // pinch zooming

                    float newDistance = getFingerDistance(event);
                    drawMatrix.set(savedMatrix);
                    // Scale is the total ratio since the pinch began, about the midpoint fixed at
                    // that moment; fingers 100 px apart at the start and 150 px now give 1.5.
                    // Below 10 px no scaling is applied for that frame.
                    if (newDistance > 10f) {
                        scale = (newDistance / oldDistance);
                        drawMatrix.postScale(scale, scale, midPoint.x,midPoint.y);
                    }
                    if (pointerCoords != null) {
                        newAngle = getRotation(event);

                        // Rotation is the change in finger angle since the pinch began: 30 degrees
                        // at the start and 45 now rotate by 15 degrees. The pivot is the view's
                        // centre, using integer halves of its measured size, not the finger
                        // midpoint.
                        float rotation = newAngle - oldAngle;
                        drawMatrix.postRotate(rotation, imageView.getMeasuredWidth()/2, imageView.getMeasuredHeight()/2);
                    }

                }

                break;

        }
        // The matrix is applied for every action, including up events, where it stays as left by
        // the last move.
        imageView.setImageMatrix(drawMatrix);
        return true;
    }

    /**
     * Straight-line distance between pointers 0 and 1; fingers at (0, 0) and (30, 40) give 50.
     * Callers must make sure a second pointer exists.
     */
    private float getFingerDistance(MotionEvent event) {

        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);

        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * Looks up all views and wires listeners, so it must run after setContentView. mainImage uses
     * this activity's onTouch while collageView gets its own CollageTouchListener, so the two
     * transform independently.
     */
    private void bindViews() {
        mainImage = findViewById(R.id.icMainImg);
        collageView = findViewById(R.id.icShape);
        shapeRecycler = findViewById(R.id.recyclerShape);
        stickerRecycler = findViewById(R.id.recyclerSticker);
        colorRecycler = findViewById(R.id.recyclerColor);
        patternRecycler = findViewById(R.id.recyclerPattern);
        textLayout = findViewById(R.id.txtLayout);
        saveLayout = findViewById(R.id.saveLayout);
        removeLayout = findViewById(R.id.llRemove);
        shapesLayout = findViewById(R.id.llShapes);
        shapeToggle = findViewById(R.id.icnShape);
        bkgToggle = findViewById(R.id.icnBkg);
        patternToggle = findViewById(R.id.icnPattern);
        downloadToggle = findViewById(R.id.icnSave);
        textToggle = findViewById(R.id.icnText);
        previewText = findViewById(R.id.txt_View);
        colorButton = findViewById(R.id.txtColor);
        editButton = findViewById(R.id.txtEdt);
        sizeButton = findViewById(R.id.txtSize);
        fontButton = findViewById(R.id.txtFont);
        saveButton = findViewById(R.id.icSave);
        mainView = findViewById(R.id.mainView);
        fbButton = findViewById(R.id.icFb);
        whatsappButton = findViewById(R.id.icWhts);
        bkgButton = findViewById(R.id.icBkg);
        likeButton = findViewById(R.id.icLike);
        fontsLayout = findViewById(R.id.llFonts);
        backFooter = findViewById(R.id.tvBackFooter);
        sizeSeek = findViewById(R.id.seekSize) ;

        shapeAdapter = new ShapeAdapter(this, AppState.shapes);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        shapeRecycler.setLayoutManager(linearLayoutManager);
        shapeRecycler.setAdapter(shapeAdapter);
        patternAdapter = new PatternAdapter(this, AppState.patterns);

        // A new manager is needed because RecyclerView rejects a layout manager that is already
        // attached to another RecyclerView.
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        patternRecycler.setLayoutManager(linearLayoutManager);
        patternRecycler.setAdapter(patternAdapter);
        collageView.setOnTouchListener(new CollageTouchListener());
        mainImage.setOnTouchListener(this);
        shapeToggle.setOnClickListener(this);
        patternToggle.setOnClickListener(this);
        textToggle.setOnClickListener(this);
        editButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
        fontButton.setOnClickListener(this);
        bkgToggle.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        fbButton.setOnClickListener(this);
        whatsappButton.setOnClickListener(this);
        bkgButton.setOnClickListener(this);
        likeButton.setOnClickListener(this);
        downloadToggle.setOnClickListener(this);
        sizeButton.setOnClickListener(this);
        backFooter.setOnClickListener(this);
        removeLayout.setOnClickListener(this);
        // Font size changes are handled entirely by SizeChangeListener, which gets this activity.
        sizeSeek.setOnSeekBarChangeListener(new SizeChangeListener(EditorActivity.this));
    }

    /**
     * Inserts a 50 dp banner into banner_container and starts loading it; the AdView is kept in a
     * field so onDestroy can destroy it.
     */
    private void loadBannerAd(){
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();
    }

    /**
     * Angle in degrees of the vector from pointer 1 to pointer 0, in the range -180 to 180 given
     * by atan2; dx = 10 and dy = 10 give 45.
     */
    private float getRotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }





    private void showBackgroundColorPicker() {
        // The picker opens at colour 0, which is transparent black as an ARGB int; the chosen
        // colour is applied by BackgroundColorPickListener.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, 0, new BackgroundColorPickListener(EditorActivity.this));
        colorPickerDialog.show();
    }
    /**
     * Average of the two pointer positions; (0, 0) and (100, 50) give (50, 25).
     */
    private void computeMidPoint(PointF point,MotionEvent event){
        point.set((event.getX(0) + event.getX(1)) / 2,
                (event.getY(0) + event.getY(1)) / 2);
    }

    /**
     * Writes the composed image as a JPEG to a Monogram folder in external storage and sends it
     * with ACTION_SEND to one target package. There are two failure levels: the inner catch covers
     * starting the share and shows "app not found", and the outer catch covers capture and file
     * writing.
     */
    private void shareToApp(String app)
    {
        mainView.setDrawingCacheEnabled(true);
        final Bitmap src = mainView.getDrawingCache();
        AppState.sharedBitmap = Bitmap.createBitmap(src);
        try {
            File shareFolder = new File(Environment.getExternalStorageDirectory() + "/Monogram");
            if (!shareFolder.exists())
                shareFolder.mkdirs();
            // Same second-resolution naming as saveImage, so shares in the same second reuse one
            // file name.
            String timeStamp = new SimpleDateFormat("ddMMyyyy_HHmmss").format(new Date());
            String imageFileName = timeStamp + "_brightmark.jpg";
            File imageFile = new File(shareFolder.getAbsolutePath() + "/" + imageFileName);
            FileOutputStream out = new FileOutputStream(imageFile);
            src.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
            // The share does not wait for the media scan; ShareScanListener receives its result
            // separately.
            MediaScannerConnection.scanFile(this,new String[]{imageFile.toString()},null,new ShareScanListener(EditorActivity.this));
            mainView.setDrawingCacheEnabled(false);
            try
            {
                Intent shareIntent = new  Intent(Intent.ACTION_SEND);
                shareIntent .setType("image/*");
                // The stream extra is a content uri from the app's FileProvider, readable by the
                // receiving app.
                shareIntent .putExtra(Intent.EXTRA_STREAM,FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", imageFile));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Restricting the intent to one package skips the chooser; if no activity in that
                // package accepts it, startActivity throws and the inner catch reports it.
                shareIntent.setPackage(app);
                startActivity(shareIntent);

            }
            catch(Exception e)
            {   e.printStackTrace();
                Toast.makeText(this, "app not found", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            mainView.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Sharing Failed!!", Toast.LENGTH_SHORT).show();
        }
    }

    private void showTextColorPicker() {
        // Same picker as the background one, but the choice goes to TextColorPickListener.
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(this, 0, new TextColorPickListener(EditorActivity.this));
        colorPickerDialog.show();
    }
    private void openSavedActivity(String path){
        Intent saveIntent = new Intent(EditorActivity.this,SavedActivity.class);
        // SavedActivity receives the absolute file path under the "path" extra.
        saveIntent.putExtra("path",path);
        startActivity(saveIntent);
    }

    /**
     * Adapter over font file names in which every row shows the same sample caption rendered in
     * that row's font. Both callers pass AppState.fonts, so position in the adapter matches the
     * index used with AppState.fonts here. createItemView inflates a new spinner_row and loads the
     * Typeface from the font asset folder on every call.
     */
    public class FontAdapter extends ArrayAdapter<String> {
        public FontAdapter(Context context, int textViewResourceId, String[] objects) {
            super(context, textViewResourceId, objects);
        }

        public View createItemView(int mPosition, View view, ViewGroup viewGroup) {

            View row = getLayoutInflater().inflate(R.layout.spinner_row, viewGroup, false);
            TextView label = row.findViewById(R.id.textView1);
            label.setText("Brightmark Design");

            Typeface font = Typeface.createFromAsset(EditorActivity.this.getAssets(), "font/" + AppState.fonts[mPosition]);
            label.setTypeface(font);

            return row;
        }

        @Override
        public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
            // Closed and dropdown views share createItemView, so the spinner's selected item also
            // shows in its own font.
            return createItemView(position, cnvtView, prnt);
        }

        @Override
        public View getView(int pos, View cnvtView, ViewGroup prnt) {
            return createItemView(pos, cnvtView, prnt);
        }
    }

    /**
     * Horizontal list of pattern drawables given as resource ids. Glide loads each one into the
     * row image, and a tap goes to PatternItemListener with this adapter and the row position.
     */
    class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternHolder> {
        private Context context;

        private int[] resIds;


        public PatternAdapter(Context context, int[] resourceIds) {
            this.context = context;
            this.resIds = resourceIds;
        }

        @Override
        public void onBindViewHolder(PatternHolder holder, int position) {

            Glide.with(EditorActivity.this).load(resIds[position]).into(holder.imageView);
            holder.imageView.setOnClickListener(new PatternItemListener(this, position));

        }

        @Override
        public int getItemCount() {
            // One row per resource id.
            return resIds.length;
        }

        @Override
        public PatternHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shape_recycler_item, null);
            return new PatternHolder(view);
        }


        /**
         * Holds the row's single image view, looked up once when the row is created.
         */
        public class PatternHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public PatternHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgShape);


            }
        }
    }
    /**
     * Same structure as PatternAdapter and the same row layout, but over AppState.shapes, with
     * taps going to ShapeItemListener.
     */
    class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeHolder> {
        private Context context;

        private int[] resIds;


        public ShapeAdapter(Context context, int[] resourceIds) {
            this.context = context;
            this.resIds = resourceIds;
        }

        @Override
        public void onBindViewHolder(ShapeHolder holder, int position) {
            // Glide is bound to the activity, so loads follow the activity's lifecycle.
            Glide.with(EditorActivity.this).load(resIds[position]).into(holder.imageView);

            holder.imageView.setOnClickListener(new ShapeItemListener(this, position));

        }

        @Override
        public int getItemCount() {
            return resIds.length;
        }

        @Override
        public ShapeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shape_recycler_item, null);
            return new ShapeHolder(view);
        }


        public class ShapeHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ShapeHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.imgShape);

            }
        }
    }
}
