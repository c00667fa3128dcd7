/*
 * Robolectric tests of the editor screen, run with native graphics so that drawn bitmaps can be
 * compared. Each test works on a freshly set-up EditorActivity, drives it through clicks,
 * dispatched touch events and the dialogs it opens, and then checks views, AppState, preferences,
 * started intents and toasts. The click helper runs the work a click posts to the main thread,
 * touch builds events with one or more fingers, and shows compares the pixels of an image view
 * with those of a drawable.
 */
package com.normerio.monogram;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import util.AppState;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorActivityTest {
    /**
     * JUnit makes a new instance for every test method, so each test starts with its own activity;
     * static AppState values are not reset here.
     */
    private final EditorActivity activity = Robolectric.setupActivity(EditorActivity.class);

    private void click(int id) {
        click(activity.findViewById(id));
    }

    /**
     * Idling the main looper lets any work the click posted to the main thread run before the test
     * checks its effects.
     */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Builds an event with one pointer for each x,y pair, with ids 0, 1 and so on in order. For
     * example, touch(ACTION_MOVE, 0, 200, 0, 0) gives pointer 0 at (0,200) and pointer 1 at (0,0).
     * Times, meta state, device, source and flags are zero, and both precisions are 1.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The pointer index sits in the bits above ACTION_POINTER_INDEX_SHIFT, so this value reports
     * that the finger at index 1 went down.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /**
     * Pixels are compared rather than drawable objects, because setImageResource builds a new
     * drawable each time. Both drawables must be BitmapDrawable, or the cast fails.
     */
    private static boolean shows(ImageView view, int drawable) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) view.getContext().getDrawable(drawable)).getBitmap());
    }

    @Test
    public void editorOpensWithBannerInterstitialViewsAndStrips() throws Exception {
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(activity.interstitialAd.isAdLoaded());
        // Every field of EditorActivity whose type is a View must be set after setup. Reflection
        // finds fields that were never bound, and the field's name becomes the failure message.
        for (Field field : EditorActivity.class.getDeclaredFields()) {
            if (View.class.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                assertNotNull(field.getName(), field.get(activity));
            }
        }
        assertEquals(AppState.shapes.length, ((RecyclerView) activity.findViewById(R.id.recyclerShape)).getAdapter().getItemCount());
        assertEquals(AppState.patterns.length, ((RecyclerView) activity.findViewById(R.id.recyclerPattern)).getAdapter().getItemCount());
        // Each font name must resolve to an asset under font/, the same path FontPickListener
        // builds.
        for (String font : AppState.fonts)
            assertNotNull(Typeface.createFromAsset(activity.getAssets(), "font/" + font));
    }

    @Test
    public void toolTabsSwapPanelsAndTextTabOpensTheDialogOnlyWithoutText() {
        // Each tool tab switches its own icon to the active one and shows only its panel, while
        // the tab clicked before goes back to its inactive icon.
        click(R.id.icnShape);
        assertTrue(shows(activity.findViewById(R.id.icnShape), R.mipmap.shape_icon_active));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llShapes).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.saveLayout).getVisibility());
        click(R.id.icnPattern);
        assertTrue(shows(activity.findViewById(R.id.icnShape), R.mipmap.shape_icon));
        assertTrue(shows(activity.findViewById(R.id.icnPattern), R.mipmap.background_pattern_icon_active));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.recyclerPattern).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.llShapes).getVisibility());
        click(R.id.icnText);
        assertTrue(shows(activity.findViewById(R.id.icnText), R.mipmap.text_icon_active));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerPattern).getVisibility());
        // With no text entered yet, the text tab opens a bottom sheet dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BottomSheetDialog && dialog.isShowing());
        dialog.dismiss();
        // Once the preview has text, the latest dialog is still the one dismissed above, so the
        // tab opened no new dialog.
        activity.previewText.setText("AB");
        click(R.id.icnText);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void textDialogSetsTextAndFontOrRefusesEmptyText() {
        click(R.id.txtEdt);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText input = dialog.findViewById(R.id.edtTxt);
        // An empty input is refused: the error goes on the field, and the dialog stays open.
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals("Required", input.getError());
        assertTrue(dialog.isShowing());
        assertEquals("", activity.previewText.getText().toString());

        Typeface before = activity.previewText.getTypeface();
        input.setText("JM");
        ((Spinner) dialog.findViewById(R.id.spnStyle)).setSelection(2);
        dialog.findViewById(R.id.txtOk).performClick();
        assertEquals("JM", activity.previewText.getText().toString());
        assertEquals(2, AppState.styleIndex);
        assertNotEquals(before, activity.previewText.getTypeface());
        assertFalse(dialog.isShowing());

        // Reopening the dialog fills the input with the current preview text.
        click(R.id.txtEdt);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("JM", ((EditText) dialog.findViewById(R.id.edtTxt)).getText().toString());
        dialog.findViewById(R.id.txtCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fontListPickSetsTheTypefaceAndCloses() {
        Typeface before = activity.previewText.getTypeface();
        click(R.id.txtFont);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.fontList);
        assertEquals(AppState.fonts.length, list.getAdapter().getCount());
        // The item view may be null, because the click is made on the list itself; only the
        // position is checked.
        list.performItemClick(null, 1, 1);
        assertEquals(1, AppState.styleIndex);
        assertNotEquals(before, activity.previewText.getTypeface());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void textColourPickerColoursThePreviewText() {
        int before = activity.previewText.getCurrentTextColor();
        click(R.id.txtColor);
        // Confirming the picker without moving it must give opaque black, and that colour must
        // differ from the preview's starting colour.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotEquals(before, activity.previewText.getCurrentTextColor());
        assertEquals(0xFF000000, activity.previewText.getCurrentTextColor());
    }

    @Test
    public void backgroundColourReplacesThePattern() {
        click(R.id.icnBkg);
        // Clearing the image drawable is what lets the colour set behind it show.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertNull(activity.mainImage.getDrawable());
        assertEquals(0xFF000000, ((ColorDrawable) activity.mainImage.getBackground()).getColor());
    }

    @Test
    public void sizePanelSizesThePreviewText() {
        click(R.id.txtSize);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.llFonts).getVisibility());
        ((SeekBar) activity.findViewById(R.id.seekSize)).setProgress(60);
        // setTextSize takes sp, so a progress of 60 becomes 60 times scaledDensity pixels, for
        // example 120 px at a scaled density of 2.
        assertEquals(60 * activity.getResources().getDisplayMetrics().scaledDensity, activity.previewText.getTextSize(), 0.01);
        click(R.id.tvBackFooter);
        assertEquals(View.GONE, activity.findViewById(R.id.llFonts).getVisibility());
    }

    @Test
    public void patternPickShowsThatPattern() {
        click(R.id.icnPattern);
        RecyclerView strip = activity.findViewById(R.id.recyclerPattern);
        // The strip's children are its laid-out thumbnails, so child 2 is the third pattern only
        // while the strip starts at the first item.
        strip.getChildAt(2).performClick();
        assertTrue(shows(activity.mainImage, AppState.patterns[2]));
    }

    @Test
    public void shapePickShowsThatShapeAndRemoveHidesIt() {
        click(R.id.icnShape);
        // Remove hides the collage view, and a tap on a shape thumbnail must show it again with
        // that shape.
        click(R.id.llRemove);
        assertEquals(View.GONE, activity.collageView.getVisibility());
        RecyclerView strip = activity.findViewById(R.id.recyclerShape);
        strip.getChildAt(1).performClick();
        assertEquals(View.VISIBLE, activity.collageView.getVisibility());
        assertTrue(shows(activity.collageView, AppState.shapes[1]));
    }

    @Test
    public void shapeDragsPinchesAndTurns() {
        View shape = activity.collageView;
        // Trace: one finger moving from (10,10) to (40,30) adds (30,20) to the translation. When
        // the second finger goes down at (0,0), with the first at (100,0), the fingers are 100
        // apart at 0°. Moving the first finger to (0,200) makes the distance 200 and the angle
        // atan2(200,0) = 90°, so the scale becomes 1 × 200/100 = 2 and the rotation 0 + 90. The
        // drag's translation moves both points equally, so it leaves the distance and the angle
        // unchanged.
        shape.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        shape.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        assertEquals(30, shape.getTranslationX(), 0.01);
        assertEquals(20, shape.getTranslationY(), 0.01);
        shape.dispatchTouchEvent(touch(SECOND_DOWN, 100, 0, 0, 0));
        shape.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 200, 0, 0));
        assertEquals(2, shape.getScaleX(), 0.01);
        assertEquals(90, shape.getRotation(), 0.01);
    }

    @Test
    public void pictureDragsPinchesAndTurnsThroughTheDrawMatrix() {
        float[] values = new float[9];
        activity.mainImage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        activity.mainImage.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 30));
        // The drag is read back from the image matrix, not from the view's translation. The
        // fingers then go from 100 apart along x to 200 apart along y.
        activity.mainImage.getImageMatrix().getValues(values);
        assertEquals(30, values[Matrix.MTRANS_X], 0.01);
        assertEquals(20, values[Matrix.MTRANS_Y], 0.01);
        activity.mainImage.dispatchTouchEvent(touch(SECOND_DOWN, 0, 0, 100, 0));
        activity.mainImage.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 0, 0, 0, 200));
        activity.mainImage.getImageMatrix().getValues(values);
        // Twice the distance and a quarter turn: the matrix's linear part becomes [0 -2; 2 0].
        assertEquals(0, values[Matrix.MSCALE_X], 0.01);
        assertEquals(2, values[Matrix.MSKEW_Y], 0.01);
    }

    @Test
    public void secondFingerWithinFivePixelsKeepsDragging() {
        float[] values = new float[9];
        activity.mainImage.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 0, 0));
        // Fingers only 3 px apart when the second goes down start no pinch. The move shifts the
        // first finger by 20 px, the scale stays 1, and the picture keeps following the first
        // finger.
        activity.mainImage.dispatchTouchEvent(touch(SECOND_DOWN, 0, 0, 3, 0));
        activity.mainImage.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 0, 200, 0));
        activity.mainImage.getImageMatrix().getValues(values);
        assertEquals(1, values[Matrix.MSCALE_X], 0.01);
        assertEquals(20, values[Matrix.MTRANS_X], 0.01);
    }

    @Test
    public void saveWritesTheJpegOpensSavedScreenAndShowsTheInterstitial() {
        // The ad counter starts at 3, so one save must raise it to 4.
        activity.prefs.edit().putInt("ad_count", 3).commit();
        click(R.id.icnSave);
        assertEquals("Monogram saved Successfully!!", ShadowToast.getTextOfLatestToast());
        // The saved screen is started with the written file's path in the extra "path", and that
        // file lies in a folder named Brightmark.
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedActivity.class.getName(), saved.getComponent().getClassName());
        File file = new File(saved.getStringExtra("path"));
        assertTrue(file.length() > 0);
        assertEquals("Brightmark", file.getParentFile().getName());
        assertEquals(4, activity.prefs.getInt("ad_count", 0));
    }

    @Test
    public void savedScreenShowsThePictureFromPath() {
        // This control is icSave, not icnSave; the picture decoded from the path must be as wide
        // as the main view.
        click(R.id.icSave);
        Intent saved = shadowOf(activity).getNextStartedActivity();
        SavedActivity screen = Robolectric.buildActivity(SavedActivity.class, saved).setup().get();
        // SavedActivity sets a bare ImageView as its content, so the picture is the first child of
        // the content frame.
        ImageView picture = (ImageView) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(activity.findViewById(R.id.mainView).getWidth(), ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void wallpaperIsSetOnYesOnly() {
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // No must leave the system wallpaper unset; only Yes sets a bitmap and shows the success
        // toast.
        click(R.id.icBkg);
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        click(R.id.icBkg);
        click(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals("Wallpaper Set Successfully!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePictureToTheAppOrSaysItIsMissing() throws Exception {
        // Sharing starts an ACTION_SEND aimed at one package, with a content uri whose stream must
        // be readable and whose file sits in a folder named Monogram.
        click(R.id.icWhts);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        assertTrue(activity.getContentResolver().openInputStream(stream).read() >= 0);
        assertEquals("Monogram", new File(stream.getPath()).getParentFile().getName());

        // With activity checking on, starting an intent that no installed activity can handle
        // throws, and the share control must answer that with the "app not found" toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(R.id.icFb);
        assertEquals("app not found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePage() {
        // The rate control opens a VIEW intent on the store page for this package.
        click(R.id.icLike);
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.normerio.monogram", rate.getDataString());
    }

    @Test
    public void backAsksAndLeavesOnYesOnly() {
        // Back shows a confirm dialog; No only closes it, while Yes finishes the activity.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnNo).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
