/*
 * Paints airplane cards into off-screen bitmaps sized to a view, for callers to display.
 * initialize must run first with a nonzero size: it derives every position from a card laid out
 * 1000 units wide and scaled to two thirds of the view height, builds the paints, and loads the
 * front, back and text-background images. drawCard then paints an airplane's picture, icon, model
 * and three stat rows into mainBitmap, while drawDescription paints its word-wrapped text there
 * instead; both paint the card back into cardBitmap. The arrow and grid helpers draw onto a
 * caller's canvas from the same layout fields.
 */
package com.ixdemex.daniel.ww2airplanes;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Cap;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Rect;
import android.view.View;

import com.ixdemex.daniel.ww2airplanes_rerelease.R;

import java.util.StringTokenizer;

public class CardRenderer
{
	// Utility functions
	public static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight)
	{
		// Doubles a power of two while half the source still exceeds the request in both
		// dimensions, so it stays 1 unless that holds. E.g. a 4000x3000 source asked at 500x400
		// has halves 2000x1500; it tries 1, 2, then 4, where 1500/4=375 is not above 400. So 4 is
		// returned and the decode comes out 1000x750.
		int sampleSize = 1;
		int height = options.outHeight;
		int width = options.outWidth;

		if (height > requestedHeight || width > requestedWidth)
		{
			int halfHeight = height / 2;
			int halfWidth = width / 2;

			while ((halfHeight / sampleSize) > requestedHeight && (halfWidth / sampleSize) > requestedWidth)
				sampleSize *= 2;
		}

		return sampleSize;
	}
	public static Bitmap decodeSampledBitmap(Resources resources, int identifier, int requestedWidth, int requestedHeight)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass only reads outWidth and outHeight from the resource without allocating
		// pixels, so the sample size can be chosen before the real decode.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(resources, identifier, options);
		
		options.inSampleSize = calculateInSampleSize(options, requestedWidth, requestedHeight);
		options.inJustDecodeBounds = false;
		options.outWidth = requestedWidth;
		options.outHeight = requestedHeight;
		
		// BitmapFactory returns null when it cannot decode, which drawCard checks for the plane
		// image.
		return BitmapFactory.decodeResource(resources, identifier, options);
	}

	// Variables
	private int viewWidth;
	private int viewHeight;
	private int cardWidth;
	private int cardHeight;
	private int margin;
	private int leftOffset;
	private int topOffset;

	private int textSize;
	/**
	 * Baselines of the speed, range and weight rows, measured from the card top, so drawing adds
	 * topOffset.
	 */
	private int[] rowPositions;
	private int lineSpacing;
	
	private Paint textPaint;
	private Paint borderPaint;
	private Paint gridPaint;
	private Paint dashPaint;
	
	/**
	 * Pixels per layout unit, with the card treated as 1000 units wide.
	 */
	private double scale;
	
	private Bitmap frontBitmap;
	/**
	 * Receives the card back on each drawCard or drawDescription, while mainBitmap receives the
	 * front.
	 */
	private Bitmap cardBitmap;
	private Bitmap backBitmap;
	private Bitmap mainBitmap;
	private Bitmap planeBitmap;
	private Bitmap iconBitmap;
	private Bitmap textBackgroundBitmap;
	
	private View view;
	
	// Getters
	public int getRowBottom(int index) {return rowPositions[index] - textSize / 4 + lineSpacing / 2;}
	public int getLineSpacing() {return lineSpacing;}
	public int getRowTop(int index) {return rowPositions[index] - textSize / 4 - lineSpacing / 2;}
	public int[] getRowPositions() {return rowPositions;}
	public Bitmap getBackBitmap() {return backBitmap;}
	public Bitmap getCardBitmap() {return cardBitmap;}
	public Bitmap getMainBitmap() {return mainBitmap;}
	public int getCardHeight() {return cardHeight;}
	public int getCardWidth() {return cardWidth;}
	public int getMargin() {return margin;}
	public int getTextSize() {return textSize;}
	public int getLeftOffset() {return leftOffset;}
	public int getTopOffset() {return topOffset;}

	// Functions
	public void initialize(View v, int width, int height)
	{
		view = v;
		viewWidth = width;
		viewHeight = height;
		
		// The view and size are stored even when one is 0, but nothing else is built. cardWidth
		// then stays 0, so drawCard and drawDescription return at once.
		if (viewWidth == 0 || viewHeight == 0) return;
		
		rowPositions = new int[3];
		
		int densityDpi = v.getResources().getDisplayMetrics().densityDpi;
		
		// Full-view off-screen targets that the drawing methods paint into and callers read
		// through the getters.
		mainBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		cardBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		iconBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		textBackgroundBitmap = Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.ARGB_8888);
		
		// Worked for a 1920x1080 view at 320 dpi: margin 8, cardHeight 1072, cardWidth 720,
		// leftOffset 600, topOffset 4, scale 0.72, lineSpacing 144, rows 691, 835 and 979,
		// textSize 57.
		margin = 16 * 160 / densityDpi;
		cardHeight = viewHeight - margin;
		// Card width follows the view height rather than its width, and the card is centred
		// horizontally.
		cardWidth = viewHeight * 2 / 3;
		leftOffset = (viewWidth - cardWidth) / 2;
		topOffset = margin / 2;
		scale = (double)cardWidth / 1000.0f;
		lineSpacing = (int)(200 * scale);
		for (int i = 0; i < 3; i ++)
			rowPositions[i] = (int)(scale * (960 + 200 * i));
		textSize = (int)(80 * scale);
		
		textPaint = new Paint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(textSize);
		
		iconBitmap = Bitmap.createBitmap(textSize, textSize, Bitmap.Config.ARGB_8888);
		
		borderPaint = new Paint();
		borderPaint.setAntiAlias(true);
		borderPaint.setColor(Color.BLACK);
		borderPaint.setStyle(Style.STROKE);
		borderPaint.setStrokeWidth(5);
		borderPaint.setStrokeCap(Cap.ROUND);
		
		gridPaint = new Paint();
		gridPaint.setAntiAlias(true);
		gridPaint.setColor(Color.LTGRAY);
		gridPaint.setStyle(Style.STROKE);
		gridPaint.setStrokeWidth(1);
		gridPaint.setStrokeCap(Cap.ROUND);
		
		dashPaint = new Paint();
		dashPaint.setAntiAlias(true);
		dashPaint.setColor(Color.argb(100, 200, 0, 0));
		dashPaint.setStyle(Style.STROKE);
		dashPaint.setStrokeWidth(3);
		// Dashes are 4 px on and 4 px off, in half-transparent red.
		dashPaint.setPathEffect(new DashPathEffect(new float[]{4, 4}, 0));
		dashPaint.setStrokeCap(Cap.ROUND);
		
		// Sampling only brings each decode near the card size; the scale step then makes it
		// exactly cardWidth by cardHeight, with filtering off.
		frontBitmap = decodeSampledBitmap(v.getResources(), R.drawable.cardfront, cardWidth, cardHeight);
		frontBitmap = Bitmap.createScaledBitmap(frontBitmap, cardWidth, cardHeight, false);
		backBitmap = decodeSampledBitmap(v.getResources(), R.drawable.cardback, cardWidth, cardHeight);
		backBitmap = Bitmap.createScaledBitmap(backBitmap, cardWidth, cardHeight, false);
		textBackgroundBitmap = decodeSampledBitmap(v.getResources(), R.drawable.textbackground, cardWidth, cardHeight);
		textBackgroundBitmap = Bitmap.createScaledBitmap(textBackgroundBitmap, cardWidth, cardHeight, false);
	}
	public void drawLeftArrow(Canvas c)
	{
		// Tip sits two twentieths of a card width left of the card and the vertical base one
		// twentieth left; the base is as tall as the card is wide and centred on the card's
		// middle. With leftOffset 600 and cardWidth 720, the tip x is 528 and the base x is 564;
		// division happens in int before storing to float.
		float[] vertices = new float[6];
		vertices[0] = leftOffset - cardWidth / 20 - cardWidth / 20;
		vertices[1] = topOffset + cardHeight / 2;
		vertices[2] = leftOffset - cardWidth / 20;
		vertices[3] = topOffset + cardHeight / 2 - cardWidth / 2;
		vertices[4] = leftOffset - cardWidth / 20;
		vertices[5] = topOffset + cardHeight / 2 + cardWidth / 2;
		
		Path path = new Path();
		path.moveTo(vertices[0], vertices[1]);
		path.lineTo(vertices[2], vertices[3]);
		path.lineTo(vertices[4], vertices[5]);
		// Returning to the tip closes the triangle, and dashPaint only strokes, so it is an
		// outline.
		path.lineTo(vertices[0], vertices[1]);
		c.drawPath(path, dashPaint);
	}
	public void drawRightArrow(Canvas c)
	{
		// Mirrors drawLeftArrow past the card's right edge, with the tip outermost.
		float[] vertices = new float[6];
		vertices[0] = leftOffset + cardWidth + cardWidth / 20 + cardWidth / 20;
		vertices[1] = topOffset + cardHeight / 2;
		vertices[2] = leftOffset + cardWidth + cardWidth / 20;
		vertices[3] = topOffset + cardHeight / 2 - cardWidth / 2;
		vertices[4] = leftOffset + cardWidth + cardWidth / 20;
		vertices[5] = topOffset + cardHeight / 2 + cardWidth / 2;
		
		Path path = new Path();
		path.moveTo(vertices[0], vertices[1]);
		path.lineTo(vertices[2], vertices[3]);
		path.lineTo(vertices[4], vertices[5]);
		path.lineTo(vertices[0], vertices[1]);
		c.drawPath(path, dashPaint);
	}
	/**
	 * selectedRow 1 to 3 outlines that stat row; any other value outlines none. Returns with
	 * nothing drawn if the plane image decodes to null; an icon that decodes to null is left out.
	 */
	public void drawCard(Airplane airplane, int selectedRow)
	{
		if (cardWidth == 0 || cardHeight == 0) return;
		if (airplane == null) return;

		int densityDpi = view.getResources().getDisplayMetrics().densityDpi;
		// 4 dp in pixels, e.g. 8 px at 320 dpi, used to inset the selected-row outline.
		int border = 4 * densityDpi / 160;
		int mainBorder = 8 * densityDpi / 160;

		String packageName = view.getContext().getPackageName();
		// Images are resolved by name among the app's drawables; the icon name is lowercased
		// first.
		int identifier = view.getResources().getIdentifier(airplane.getImage(), "drawable", packageName);
		planeBitmap = decodeSampledBitmap(view.getResources(), identifier, cardWidth, cardHeight / 2);
		if (planeBitmap == null) return;
		
		// Fills 95% of the card width and 95% of half its height, starting 100 units down, below
		// the model name.
		planeBitmap = Bitmap.createScaledBitmap(planeBitmap, (int)(0.95 * cardWidth), (int)(0.95 * cardHeight * 0.5), false);

		identifier = view.getResources().getIdentifier(airplane.getIcon().toLowerCase(), "drawable", packageName);
		iconBitmap = decodeSampledBitmap(view.getResources(), identifier, textSize, textSize);
		if (iconBitmap != null) iconBitmap = Bitmap.createScaledBitmap(iconBitmap, textSize, textSize, false); 
		
		//Draw bitmaps
		Canvas canvas = new Canvas(mainBitmap);
		// The front is drawn only over the card rectangle, so mainBitmap outside it keeps earlier
		// pixels.
		canvas.drawBitmap(frontBitmap, leftOffset, topOffset, textPaint);
		canvas.drawText(airplane.getModel(), (int)(leftOffset + 25 * scale), (int)(topOffset + 80 * scale), textPaint);
		canvas.drawBitmap(planeBitmap, (int)(leftOffset + 25 * scale), (int)(topOffset + 100 * scale), textPaint);
		// Icon sits at the top right, with its right edge at 97.5% of the card width and its
		// bottom 90 units down, 10 below the model baseline.
		if (iconBitmap != null) canvas.drawBitmap(iconBitmap, (int)(leftOffset + 0.975 * cardWidth - textSize), (int)(topOffset + 90 * scale) - textSize, textPaint);
		
		// The outline uses the same span as getRowTop to getRowBottom, inset by border on every
		// side.
		for (int i = 0; i < 3; i ++)
			if (selectedRow == i + 1)
				canvas.drawRect(new Rect(leftOffset + border, rowPositions[i] - textSize / 4 - lineSpacing / 2 + border, leftOffset + cardWidth - border, rowPositions[i] - textSize / 4 + lineSpacing / 2 - border), borderPaint);
		// Labels start 25 units in and values start 580 units in, each on its row's baseline.
		canvas.drawText("Top Speed", (int)(leftOffset + 25 * scale), topOffset + rowPositions[0], textPaint);
		canvas.drawText("Range", (int)(leftOffset + 25 * scale), topOffset + rowPositions[1], textPaint);
		canvas.drawText("Max Weight", (int)(leftOffset + 25 * scale), topOffset + rowPositions[2], textPaint);
		canvas.drawText(airplane.getSpeedText(), (int)(leftOffset + 580 * scale), topOffset + rowPositions[0], textPaint);
		canvas.drawText(airplane.getRangeText(), (int)(leftOffset + 580 * scale), topOffset + rowPositions[1], textPaint);
		canvas.drawText(airplane.getWeightText(), (int)(leftOffset + 580 * scale), topOffset + rowPositions[2], textPaint);
		
		// The back goes into cardBitmap at the same offset, so both bitmaps share one layout.
		Canvas secondCanvas = new Canvas(cardBitmap);
		secondCanvas.drawBitmap(backBitmap, leftOffset, topOffset, textPaint);
	}
	/**
	 * Renders the card with the chosen row outlined into mainBitmap, and its back into cardBitmap.
	 */
	public void setCardAndChoice(Airplane airplane, int choice) {drawCard(airplane, choice);}
	/**
	 * Draws depth pairs of light-gray lines along the card's right and bottom edges, each pair
	 * shifted 2 dp further right and down; depth 0 or less draws nothing. Each line starts border
	 * in from one corner and ends twice border short of the other.
	 */
	public void drawGrid(Canvas canvas, int depth)
	{
		int densityDpi = view.getResources().getDisplayMetrics().densityDpi;
		int border = 4 * densityDpi / 160;
		
		for (int i = 0; i < depth; i ++)
		{
			canvas.drawLine(leftOffset + cardWidth + i * 2 * densityDpi / 160, topOffset + border + i * 2 * densityDpi / 160, leftOffset + cardWidth + i * 2 * densityDpi / 160, topOffset + cardHeight + i * 2 * densityDpi / 160 - border * 2, gridPaint);
			canvas.drawLine(leftOffset + border + i * 2 * densityDpi / 160, topOffset + cardHeight + i * 2 * densityDpi / 160, leftOffset + cardWidth + i * 2 * densityDpi / 160 - border * 2, topOffset + cardHeight + i * 2 * densityDpi / 160, gridPaint);
		}
	}
	public void drawDescription(Airplane airplane)
	{
		if (cardWidth == 0 || cardHeight == 0) return;
		if (airplane == null) return;

		String packageName = view.getContext().getPackageName();
		int identifier = view.getResources().getIdentifier(airplane.getImage(), "drawable", packageName);
		identifier = view.getResources().getIdentifier(airplane.getIcon().toLowerCase(), "drawable", packageName);

		Canvas canvas = new Canvas(mainBitmap);
		// The text background covers the card area of mainBitmap before the wrapped lines are
		// drawn on top.
		canvas.drawBitmap(textBackgroundBitmap, leftOffset, topOffset, textPaint);
		
		// Delimiters come back as tokens so a newline can force a break, and spaces only separate
		// words. A null description throws NullPointerException here.
		StringTokenizer tokenizer = new StringTokenizer(airplane.description, " \n", true);
		float[] widths = new float[1];
		String previous;
		String current = "";
		String next = "";
		int index = 0;
		while (tokenizer.hasMoreElements())
		{
			next = tokenizer.nextToken();
			if (" ".equals(next)) continue;
			// A newline draws the line built so far, even an empty one, so two newlines in a row
			// leave a blank line.
			if ("\n".equals(next))
			{
				// Baselines start 150 units down and step 1.1 text sizes per line, e.g. at
				// textSize 57 the line at index 2 sits about 125 px below the first.
				canvas.drawText(current, (int)(leftOffset + 25 * scale), (int)(topOffset + 150 * scale + textSize * index * 1.1), textPaint);
				index ++;
				current = "";
				continue;
			}

			if ("".equals(current))
				previous = next;
			else
				previous = current + " " + next;
			
			// Wraps when fewer than all but one character of the candidate fit in 90% of the card
			// width, so a line may run one character over. E.g. a 30-character candidate wraps if
			// 28 fit but stays if 29 fit. A single word too wide for an empty line first draws an
			// empty line, then starts a new line with that word.
			if (textPaint.breakText(previous, true, (int)(0.9 * cardWidth), widths) < previous.length() - 1)
			{
				canvas.drawText(current, (int)(leftOffset + 25 * scale), (int)(topOffset + 150 * scale + textSize * index * 1.1), textPaint);
				index ++;
				current = next;
			}
			else
				current = previous;
		}
		// Flushes the last line, which is empty if the text ended with a newline.
		canvas.drawText(current, (int)(leftOffset + 25 * scale), (int)(topOffset + 150 * scale + textSize * index * 1.1), textPaint);
		
		Canvas secondCanvas = new Canvas(cardBitmap);
		secondCanvas.drawBitmap(backBitmap, leftOffset, topOffset, textPaint);
	}
}
