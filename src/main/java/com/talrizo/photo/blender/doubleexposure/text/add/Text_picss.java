/*
 * Runs a text editing screen. The user types into an EditText and styles it with a font grid,
 * three colour palettes for text, shadow and background, seek bars for alpha, shadow radius,
 * background opacity and size, and a tiled background image. onCreate wires the views, and many
 * small listener classes call back into public fields and into applyColor, restoreState and
 * saveState. Each style is held twice: once on the EditText for display and once in plain fields.
 * restoreState fills those fields from the intent extras and saveState writes them back under keys
 * such as "tColor" and "bgDrawable". onClick switches between four option panels and the soft
 * keyboard.
 */
package com.talrizo.photo.blender.doubleexposure.text.add;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrizo.photo.blender.doubleexposure.R;
import com.talrizo.photo.blender.doubleexposure.editorarry.StickerAssets;

public class Text_picss extends AppCompatActivity
		implements View.OnClickListener, SeekBar.OnSeekBarChangeListener{

	public static boolean showHints = true;
	boolean editingMode;
	private boolean keyboardShown;
	ImageButton sizeDecreaseButton;
	ImageButton sizeIncreaseButton;
	public SeekBar shadowSizeBar;
	public SeekBar bgOpacityBar;

	/**
	 * Tile drawables offered in the background strip. A chosen name is later turned back into an
	 * id with getIdentifier.
	 */
	int[] bgDrawables = {
			R.drawable.sqblueacolros};
	/**
	 * Written by onProgressChanged for every bar. Its constructor value of 100 is the starting
	 * progress of the alpha bar.
	 */
	int seekProgress;
	int lastProgress;
	int fontIndex;
	View currentTab;
	public ImageView backgroundImage;
	public EditText textInput;
	public TextView messageText;
	public RelativeLayout textContainerLayout;
	public RelativeLayout keyboardPanel;
	public RelativeLayout editPanel;
	private ImageButton backButton;
	private ImageButton saveButton;
	private ImageView keyboardIcon;
	private RelativeLayout styleTab;
	private RelativeLayout colorTab;
	private RelativeLayout shadowTab;
	private RelativeLayout backgroundTab;
	private RelativeLayout stylePanel;
	private RelativeLayout colorPanel;
	private RelativeLayout shadowPanel;
	private RelativeLayout backgroundPanel;
	public RelativeLayout editNameLayout;
	private SeekBar alphaSeekBar;
	private SeekBar sizeSeekBar;
	String[] colorStrings;
	/**
	 * Stays empty until a shadow colour is applied. While it is empty, onProgressChanged draws the
	 * shadow in a fixed fallback colour.
	 */
	String textColorHex;
	String shadowColorHex;
	public String fontName;
	private String textContent;
	private String gravity;
	public int textColor;
	private int textAlpha;
	private int shadowSize;
	public int shadowColor;
	/**
	 * Zero means no background colour. restoreState only paints the image background when this is
	 * non-zero.
	 */
	public int bgColor;
	private int bgAlpha;
	/**
	 * The string "0" stands for no tile background. Both restoreState and the background reset in
	 * onClick use this value.
	 */
	public String bgDrawableName;
	private Bundle intentExtras;
	private GridView fontGrid;
	private InputMethodManager inputMethodManager;
	FontListAdapter fontAdapter;
	ColorPaletteAdapter shadowColorAdapter;
	ColorPaletteAdapter textColorAdapter;
	ColorPaletteAdapter backgroundColorAdapter;

	private void initViews() {
		fontGrid = (GridView) findViewById(R.id.grvirestle);
		textInput = (EditText) findViewById(R.id.edtextviews);
		textInput.setTextColor(Color.parseColor("#000000"));
		backgroundImage = (ImageView) findViewById(R.id.imgviewbgs);
		backButton = (ImageButton) findViewById(R.id.backtexviews);
		saveButton = (ImageButton) findViewById(R.id.savetextview);
		messageText = (TextView) findViewById(R.id.massgetexts);
		editPanel = (RelativeLayout) findViewById(R.id.vweditrivew);
		keyboardPanel = (RelativeLayout) findViewById(R.id.vwkeyobard);
		styleTab = (RelativeLayout) findViewById(R.id.vmfotnsts);
		colorTab = (RelativeLayout) findViewById(R.id.voloviews);
		shadowTab = (RelativeLayout) findViewById(R.id.shadoviews);
		backgroundTab = (RelativeLayout) findViewById(R.id.vwbagvorunds);
		stylePanel = (RelativeLayout) findViewById(R.id.vwstyerls);
		colorPanel = (RelativeLayout) findViewById(R.id.vielcipiekrs);
		shadowPanel = (RelativeLayout) findViewById(R.id.shadoviewsssd);
		backgroundPanel = (RelativeLayout) findViewById(R.id.vieextvies);
		keyboardIcon = (ImageView) findViewById(R.id.imgkeyoabrds);
		currentTab = styleTab;
		keyboardIcon.setOnClickListener(Text_picss.this);
		alphaSeekBar = (SeekBar) findViewById(R.id.sekbarcontrors);
		shadowSizeBar = (SeekBar) findViewById(R.id.skarsizer);
		bgOpacityBar = (SeekBar) findViewById(R.id.sekabropiocitys);
		sizeSeekBar = (SeekBar) findViewById(R.id.sizseekabrs);
		alphaSeekBar.setProgress(seekProgress);
		textContainerLayout = (RelativeLayout) findViewById(R.id.texentertexts);
		editNameLayout = (RelativeLayout) findViewById(R.id.txtViewEditName);
		// Posted so the runnable runs after the container has been laid out and has real
		// dimensions.
		textContainerLayout.post(new CanvasResizeRunnable(Text_picss.this));
		textInput.setHorizontallyScrolling(false);
		textInput.addTextChangedListener(new TextChangeWatcher(Text_picss.this));
		findViewById(R.id.imcolros).setOnClickListener(Text_picss.this);
		ColorSwatchAdapter background_drawables_adapter = new ColorSwatchAdapter(Text_picss.this, bgDrawables);
		RecyclerView backgroundRecyclerView = (RecyclerView) findViewById(R.id.itemlistview);
		backgroundRecyclerView.setLayoutManager(new LinearLayoutManager(Text_picss.this, LinearLayoutManager.HORIZONTAL, false));
		backgroundRecyclerView.setHasFixedSize(true);
		backgroundRecyclerView.setAdapter(background_drawables_adapter);
		backgroundRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(Text_picss.this, new BackgroundDrawableListener(Text_picss.this)));
		findViewById(R.id.colimgview).setOnClickListener(new BackgroundColorPickerOpener(Text_picss.this));
		findViewById(R.id.butocolropickers).setOnClickListener(new OutlineColorPickerOpener(Text_picss.this));
		findViewById(R.id.imcolotexts).setOnClickListener(new TextColorClickListener(Text_picss.this));
		// All three palettes share colorStrings, so onCreate must assign it before this method
		// runs.
		backgroundColorAdapter = new ColorPaletteAdapter(Text_picss.this, colorStrings);
		RecyclerView backgroundColorRecyclerView = (RecyclerView) findViewById(R.id.recyviecolros);
		backgroundColorRecyclerView.setLayoutManager(new LinearLayoutManager(Text_picss.this, LinearLayoutManager.HORIZONTAL, false));
		backgroundColorRecyclerView.setHasFixedSize(true);
		backgroundColorRecyclerView.setAdapter(backgroundColorAdapter);
		backgroundColorRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(Text_picss.this, new BackgroundColorListener(Text_picss.this)));
		shadowColorAdapter = new ColorPaletteAdapter(Text_picss.this, colorStrings);
		RecyclerView shadowColorRecyclerView = (RecyclerView) findViewById(R.id.recyviewcpicker);
		shadowColorRecyclerView.setLayoutManager(new LinearLayoutManager(Text_picss.this, LinearLayoutManager.HORIZONTAL, false));
		shadowColorRecyclerView.setHasFixedSize(true);
		shadowColorRecyclerView.setAdapter(shadowColorAdapter);
		shadowColorRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(Text_picss.this, new OutlineColorListener(Text_picss.this)));
		textColorAdapter = new ColorPaletteAdapter(Text_picss.this, colorStrings);
		RecyclerView textColorRecyclerView = (RecyclerView) findViewById(R.id.recyvolors);
		textColorRecyclerView.setLayoutManager(new LinearLayoutManager(Text_picss.this, LinearLayoutManager.HORIZONTAL, false));
		textColorRecyclerView.setHasFixedSize(true);
		textColorRecyclerView.setAdapter(textColorAdapter);
		textColorRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(Text_picss.this, new FillColorListener(Text_picss.this)));
		sizeDecreaseButton = (ImageButton) findViewById(R.id.siminerimgbuttons);
		sizeIncreaseButton = (ImageButton) findViewById(R.id.sizpluigmubtos);
		sizeDecreaseButton.setOnClickListener(new DecreaseSizeClickListener(Text_picss.this));
		sizeIncreaseButton.setOnClickListener(new IncreaseSizeClickListener(Text_picss.this));
		backButton.setOnClickListener(Text_picss.this);
		saveButton.setOnClickListener(Text_picss.this);
		keyboardPanel.setOnClickListener(Text_picss.this);
		styleTab.setOnClickListener(Text_picss.this);
		colorTab.setOnClickListener(Text_picss.this);
		shadowTab.setOnClickListener(Text_picss.this);
		backgroundTab.setOnClickListener(Text_picss.this);
		// Listeners are attached before the two setProgress calls below, so those values pass
		// through onProgressChanged. The shadow radius starts at 5 and the text size at 50.
		alphaSeekBar.setOnSeekBarChangeListener(Text_picss.this);
		shadowSizeBar.setOnSeekBarChangeListener(Text_picss.this);
		bgOpacityBar.setOnSeekBarChangeListener(Text_picss.this);
		sizeSeekBar.setOnSeekBarChangeListener(Text_picss.this);
		// SeekBar only fires its listener when the value actually changes. A bar already at 5 or
		// 50 would not reapply its effect here.
		shadowSizeBar.setProgress(5);
		sizeSeekBar.setProgress(50);
		((InputMethodManager) getSystemService("input_method")).showSoftInput(textInput, 0);
	}

	private void initFontGrid() {
		// The font list comes from the same string array that restoreState scans to find the
		// selected index.
		fontAdapter = new FontListAdapter(Text_picss.this, getResources().getStringArray(R.array.fonty_arrys));
		fontGrid = (GridView) findViewById(R.id.grvirestle);
		fontGrid.setAdapter(fontAdapter);
		fontGrid.setOnItemClickListener(new FontItemClickListener(Text_picss.this));
	}

	/**
	 * Shows a non-cancellable wait dialog, then runs CaptureBitmapRunnable on a worker thread with
	 * that dialog. What follows the save is left to SaveOnDismissListener when the dialog is
	 * dismissed.
	 */
	private void showSaveProgress() {
		ProgressDialog loadingProgressDialog = new ProgressDialog(Text_picss.this);
		loadingProgressDialog.setMessage(getResources().getString(R.string.plswait_string_nm));
		loadingProgressDialog.setCancelable(false);
		loadingProgressDialog.show();
		new Thread(new CaptureBitmapRunnable(Text_picss.this, loadingProgressDialog)).start();
		loadingProgressDialog.setOnDismissListener(new SaveOnDismissListener(Text_picss.this));
	}

	/**
	 * Tiles a drawable across a new ARGB bitmap of the given size. A REPEAT shader in both
	 * directions fills the whole rectangle, so a 100x100 tile on a 250x120 target shows 2.5 tiles
	 * across and 1.2 down. Both target sizes must be positive or Bitmap.createBitmap throws.
	 */
	public Bitmap createTiledBitmap(Context context, int drawableId, int targetWidth, int targetHeight) {
		Rect rect = new Rect(0, 0, targetWidth, targetHeight);
		Paint paint = new Paint();
		BitmapFactory.Options options = new BitmapFactory.Options();
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawableId, options);
		BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		paint.setShader(bitmapShader);
		Bitmap tiledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
		new Canvas(tiledBitmap).drawRect(rect, paint);
		return tiledBitmap;
	}

	// colorType 1 sets the text colour, 2 the shadow colour
	public void applyColor(int color, int colorType) {
		if (colorType == 1) {
			textColor = color;
			// The colour goes through a hex round trip. Opaque blue 0xFF4149B6 becomes "ff4149b6",
			// and "#ff4149b6" parses back as AARRGGBB. This only works when toHexString yields 6
			// or 8 digits, that is, when the alpha byte is at least 0x10.
			textColorHex = Integer.toHexString(color);
			textInput.setTextColor(Color.parseColor("#" + textColorHex));
		} else if (colorType == 2) {
			shadowColor = color;
			// The shadow radius comes from the shadow bar's current value. Callers that also
			// restore a size must set that bar first.
			int progress = shadowSizeBar.getProgress();
			shadowColorHex = Integer.toHexString(color);
			textInput.setShadowLayer((float) progress, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
		}
	}

	/**
	 * Treats the keyboard as shown when the view's bottom lies more than 128 dp below the visible
	 * frame's bottom. At density 2.0 the limit is 256 px, so a bottom of 1920 against a visible
	 * bottom of 1100 gives 820 and returns true.
	 */
	public boolean isKeyboardVisible(View view) {
		Rect visibleFrame = new Rect();
		view.getWindowVisibleDisplayFrame(visibleFrame);
		int bottomEdge = view.getBottom();
		int visibleHeight = visibleFrame.bottom;
		return ((float) (bottomEdge - visibleHeight)) > view.getResources().getDisplayMetrics().density * 128.0f;
	}

	/**
	 * For each recognised tab or keyboard id, sets the first child of each of the five tab views
	 * to its icon drawable. Any other id leaves the icons unchanged.
	 */
	public void highlightTab(int tabId) {
		if (tabId == R.id.vwkeyobard) {
			keyboardPanel.getChildAt(0).setBackgroundResource(R.drawable.keyabordicon);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.textstyelcons);
			colorTab.getChildAt(0).setBackgroundResource(R.drawable.colrodishicons);
			shadowTab.getChildAt(0).setBackgroundResource(R.drawable.opictytexsts);
			backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.bagdoun_icons);
		}
		if (tabId == R.id.vmfotnsts) {
			keyboardPanel.getChildAt(0).setBackgroundResource(R.drawable.keyabordicon);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.textstyelcons);
			colorTab.getChildAt(0).setBackgroundResource(R.drawable.colrodishicons);
			shadowTab.getChildAt(0).setBackgroundResource(R.drawable.opictytexsts);
			backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.bagdoun_icons);
		}
		if (tabId == R.id.voloviews) {
			keyboardPanel.getChildAt(0).setBackgroundResource(R.drawable.keyabordicon);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.textstyelcons);
			colorTab.getChildAt(0).setBackgroundResource(R.drawable.colrodishicons);
			shadowTab.getChildAt(0).setBackgroundResource(R.drawable.opictytexsts);
			backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.bagdoun_icons);
		}
		if (tabId == R.id.shadoviews) {
			keyboardPanel.getChildAt(0).setBackgroundResource(R.drawable.keyabordicon);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.textstyelcons);
			colorTab.getChildAt(0).setBackgroundResource(R.drawable.colrodishicons);
			shadowTab.getChildAt(0).setBackgroundResource(R.drawable.opictytexsts);
			backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.bagdoun_icons);
		}
		if (tabId == R.id.vwbagvorunds) {
			keyboardPanel.getChildAt(0).setBackgroundResource(R.drawable.keyabordicon);
			styleTab.getChildAt(0).setBackgroundResource(R.drawable.textstyelcons);
			colorTab.getChildAt(0).setBackgroundResource(R.drawable.colrodishicons);
			shadowTab.getChildAt(0).setBackgroundResource(R.drawable.opictytexsts);
			backgroundTab.getChildAt(0).setBackgroundResource(R.drawable.bagdoun_icons);
		}
	}

	/**
	 * Copies the style from the launching intent's extras into the fields and the widgets.
	 * Defaults match the constructor's, so a missing key behaves like a fresh editor. With no
	 * extras at all, nothing is changed.
	 */
	public void restoreState() {
		intentExtras = getIntent().getExtras();
		if (intentExtras != null) {
			posX = intentExtras.getFloat("X", 0.0f);
			posY = intentExtras.getFloat("Y", 0.0f);
			textContent = intentExtras.getString("text", "");
			fontName = intentExtras.getString("fontName", "");
			textColor = intentExtras.getInt("tColor", Color.parseColor("#4149b6"));
			textAlpha = intentExtras.getInt("tAlpha", 100);
			shadowColor = intentExtras.getInt("shadowColor", Color.parseColor("#7641b6"));
			shadowSize = intentExtras.getInt("shadowProg", 5);
			bgDrawableName = intentExtras.getString("bgDrawable", "0");
			bgColor = intentExtras.getInt("bgColor", 0);
			bgAlpha = intentExtras.getInt("bgAlpha", 255);
			gravity = intentExtras.getString("gravity", "C");
			textInput.setText(textContent);
			// Both bars are set before applyColor, because the shadow call reads shadowSizeBar for
			// its radius.
			alphaSeekBar.setProgress(textAlpha);
			shadowSizeBar.setProgress(shadowSize);
			applyColor(textColor, 1);
			applyColor(shadowColor, 2);
			if (!bgDrawableName.equals("0")) {
				// Sizes the tile bitmap from the text field's current width and height, so this
				// needs to run after the field has been measured.
				backgroundImage.setImageBitmap(createTiledBitmap(Text_picss.this, getResources().getIdentifier(bgDrawableName, "drawable", getPackageName()), textInput.getWidth(), textInput.getHeight()));
				backgroundImage.setVisibility(View.VISIBLE);
				backgroundImage.postInvalidate();
				backgroundImage.requestLayout();
			}
			if (bgColor != 0) {
				backgroundImage.setBackgroundColor(bgColor);
				backgroundImage.setVisibility(View.VISIBLE);
			}
			bgOpacityBar.setProgress(bgAlpha);
			// An empty or unknown font name makes createFromAsset throw. The exception is
			// swallowed and the field keeps its current typeface.
			try {
				textInput.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
			} catch (Exception e) {
			}
			String[] fontArray = getResources().getStringArray(R.array.fonty_arrys);
			// Index 0 is the fallback when the name matches no entry. If the name appears more
			// than once, the last match wins.
			fontAdapter.setSelectedPosition(0);
			for (int i = 0; i < fontArray.length; i++) {
				if (fontArray[i].equals(fontName)) {
					fontAdapter.setSelectedPosition(i);
				}
			}
			// A palette swatch is selected only when its parsed colour equals a restored colour
			// exactly. A colour picked freely in the dialog leaves its palette unselected.
			for (int i2 = 0; i2 < colorStrings.length; i2++) {
				if (Color.parseColor(colorStrings[i2]) == shadowColor) {
					shadowColorAdapter.selectColor(colorStrings[i2]);
				}
				if (Color.parseColor(colorStrings[i2]) == textColor) {
					textColorAdapter.selectColor(colorStrings[i2]);
				}
				if (Color.parseColor(colorStrings[i2]) == bgColor) {
					backgroundColorAdapter.selectColor(colorStrings[i2]);
				}
			}
		}
	}

	/**
	 * Writes the current style into the incoming extras bundle, or into a new one if there were
	 * none, so keys not written here survive in the result.
	 */
	public Bundle saveState() {
		if (intentExtras == null) {
			intentExtras = new Bundle();
		}
		// Trims the text and turns line breaks into spaces, so "Hi\nthere " is saved as "Hi
		// there".
		textContent = textInput.getText().toString().trim().replace("\n", " ");
		// posX and posY are only copied from the incoming extras, so they go back out unchanged.
		intentExtras.putFloat("X", posX);
		intentExtras.putFloat("Y", posY);
		intentExtras.putString("text", textContent);
		intentExtras.putString("fontName", fontName);
		intentExtras.putInt("tColor", textColor);
		intentExtras.putInt("tAlpha", textAlpha);
		intentExtras.putInt("shadowColor", shadowColor);
		intentExtras.putInt("shadowProg", shadowSize);
		intentExtras.putString("bgDrawable", bgDrawableName);
		intentExtras.putInt("bgColor", bgColor);
		intentExtras.putInt("bgAlpha", bgAlpha);
		intentExtras.putString("txtGravity", gravity);
		return intentExtras;
	}


	/**
	 * Sets the default style. restoreState uses the same defaults for any missing key.
	 */
	public Text_picss() {
		seekProgress = 100;
		lastProgress = 0;
		fontIndex = 0;
		textColorHex = "";
		shadowColorHex = "";
		fontName = "";
		textContent = "";
		gravity = "C";
		textColor = Color.parseColor("#4149b6");
		textAlpha = 100;
		shadowSize = 5;
		shadowColor = Color.parseColor("#7641b6");
		bgColor = 0;
		bgAlpha = 255;
		bgDrawableName = "0";
		keyboardShown = true;
		editingMode = true;
	}

	public void onBackPressed() {
		super.onBackPressed();
	}


	/**
	 * Back and save hide the keyboard using the field set in onCreate. Save with blank or
	 * whitespace-only text shows a toast instead of saving. The four tab ids each show one panel
	 * and hide the keyboard. The keyboard ids bring the keyboard back.
	 */
	public void onClick(View view) {
		int viewId = view.getId();
		if (viewId == R.id.backtexviews) {
			inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			finish();
		} else if (viewId == R.id.savetextview) {
			if (textInput.getText().toString().trim().length() > 0) {
				// The field is disabled before capture so its text cannot change while the worker
				// thread runs.
				textInput.setEnabled(false);
				inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
				showSaveProgress();
			} else {
				Toast.makeText(Text_picss.this, getResources().getString(R.string.smtext_string_nm), Toast.LENGTH_SHORT).show();
			}
		} else if (viewId != R.id.vwkeyobard && viewId != R.id.imgkeyoabrds) {
			if (viewId == R.id.vmfotnsts) {
				highlightTab(view.getId());
				currentTab = view;
				// 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the four panels is shown
				// along with the edit panel.
				stylePanel.setVisibility(0);
				colorPanel.setVisibility(8);
				shadowPanel.setVisibility(8);
				backgroundPanel.setVisibility(8);
				editPanel.setVisibility(0);
				inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			} else if (viewId == R.id.voloviews) {
				highlightTab(view.getId());
				currentTab = view;
				stylePanel.setVisibility(8);
				colorPanel.setVisibility(0);
				shadowPanel.setVisibility(8);
				backgroundPanel.setVisibility(8);
				editPanel.setVisibility(0);
				inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			} else if (viewId == R.id.shadoviews) {
				highlightTab(view.getId());
				currentTab = view;
				stylePanel.setVisibility(8);
				colorPanel.setVisibility(8);
				shadowPanel.setVisibility(0);
				backgroundPanel.setVisibility(8);
				editPanel.setVisibility(0);
				inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			} else if (viewId == R.id.vwbagvorunds) {
				highlightTab(view.getId());
				currentTab = view;
				stylePanel.setVisibility(8);
				colorPanel.setVisibility(8);
				shadowPanel.setVisibility(8);
				backgroundPanel.setVisibility(0);
				editPanel.setVisibility(0);
				inputMethodManager.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
			} else if (viewId == R.id.imcolros) {
				// Clears the background entirely. It sets the same "none" values that restoreState
				// tests: drawable "0", colour 0 and opacity 0.
				backgroundColorAdapter.selectColor("-1");
				bgOpacityBar.setProgress(0);
				bgAlpha = 0;
				backgroundImage.setVisibility(View.GONE);
				bgDrawableName = "0";
				bgColor = 0;
			}
		} else {
			keyboardShown = true;
			editingMode = true;
			highlightTab(view.getId());
			inputMethodManager.showSoftInput(textInput, 0);
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fullscreen flag is set before setContentView so the first layout already uses the
		// full window.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.text_activity);
		getSupportActionBar().hide();
		// Must be assigned before any click, because onClick calls it without a null check.
		inputMethodManager = (InputMethodManager) getSystemService("input_method");
		// Has to come before initViews, which builds the palette adapters from this array.
		// initFontGrid follows so fontAdapter exists when later code uses it.
		colorStrings = StickerAssets.colorHexes;
		initViews();
		initFontGrid();
		// Posted so DelayedClickRunnable runs only after the background image has gone through
		// layout.
		backgroundImage.post(new DelayedClickRunnable(Text_picss.this));
		textInput.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardVisibilityListener(Text_picss.this));
	}

	/**
	 * One listener serves all four bars, which are told apart by id. seekProgress and lastProgress
	 * record the last value from any bar.
	 */
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		seekProgress = progress;
		lastProgress = progress;
		int seekBarId = seekBar.getId();
		if (seekBarId == R.id.sekbarcontrors) {
			textAlpha = progress;
			// Alpha is progress divided by the bar's max, so 50 of 100 gives 0.5.
			textInput.setAlpha(((float) seekBar.getProgress()) / ((float) seekBar.getMax()));
		} else if (seekBarId == R.id.skarsizer) {
			shadowSize = progress;
			if (shadowColorHex.equals("")) {
				textInput.setShadowLayer((float) progress, 0.0f, 0.0f, Color.parseColor("#fdab52"));
			} else {
				textInput.setShadowLayer((float) progress, 0.0f, 0.0f, Color.parseColor("#" + shadowColorHex));
			}
		} else if (seekBarId == R.id.sekabropiocitys) {
			bgAlpha = progress;
			// Opacity always divides by 255, so progress 128 gives about 0.5 no matter what the
			// bar's max is.
			backgroundImage.setAlpha(((float) progress) / 255.0f);
		} else if (seekBarId == R.id.sizseekabrs) {
			// The progress is used directly as the text size in scaled pixels, so progress 50
			// gives 50 sp.
			textInput.setTextSize((float) progress);
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}


	private float posX = 0.0f;
	private float posY = 0.0f;
}
