/*
 * Draws tour pins over a zoomable image: once the image is ready it animates to a preset scale and
 * centre, and each draw converts hub and attraction positions from source-image pixels to view
 * coordinates and paints bitmaps there. The setters only store values and do not request a redraw.
 * onDraw picks one of three layouts: a single pin chosen by drawable id, the current route's hubs
 * plus all tour attractions, or every hub with its own pin resource plus the filtered attractions.
 * Pin bitmaps are decoded once by initialise, and hub and attraction lists are read from the Data
 * object on every draw.
 */
package com.pridador.bbt.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import com.pridador.bbt.Attraction;
import com.pridador.bbt.AttractionType;
import com.pridador.bbt.Data;
import com.pridador.bbt.Hub;
import com.pridador.bbt.R;
import com.pridador.bbt.Stop;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.util.HashSet;
import java.util.Set;

public class StylizedMap extends SubsamplingScaleImageView
{
	/**
	 * Route colour compared with each stop's colour and with red, green, yellow and blue; it must
	 * be set before a route-mode draw, since onDraw calls equals on it.
	 */
	private String mCurrentRoute;
	private Data data;
	
	/**
	 * Mutable ARGB_8888 copies of the pin drawables, drawn without scaling, so pins keep their
	 * pixel size while the map zooms.
	 */
	Bitmap redPin;
	Bitmap bluePin;
	Bitmap greenPin;
	Bitmap yellowPin;
	Bitmap multiPin;
	Bitmap redBluePin;
	Bitmap redGreenPin;
	Bitmap greenRedBluePin;
	Bitmap yellowGreenPin;
	Bitmap yellowRedPin;
	Bitmap yellowRedBluePin;
	Bitmap attractionPin;
	Bitmap landmarkPin;
	Bitmap shoppingPin;
	Bitmap diningPin;
	Bitmap includedPin;
	Bitmap wishlistPin;
	
	/**
	 * Target of the animation posted from onReady; X and Y are source-image pixels, and they are
	 * read when that runnable runs, so they must be set before then.
	 */
	private float initialZoom = 1.0f;
	private float initialX = 0;
	private float initialY = 0;
	
	/**
	 * singleMode is checked first in onDraw and overrides routeMode; routeMode starts as true.
	 */
	private boolean routeMode = true;
	private boolean singleMode = false;

	/**
	 * Drawable id for single mode plus the pin position in source-image pixels; an id outside the
	 * ten stop drawables handled in onDraw draws nothing.
	 */
	int singlePinRes;
	int singlePinX;
	int singlePinY;
	
	/**
	 * Only this constructor sets the minimum tile DPI to 240; the attribute-set constructor keeps
	 * the library default.
	 */
	public StylizedMap(Context context) {
		super(context);
		this.setMinimumTileDpi(240);
		initialise();
	}
	
	public StylizedMap(Context context, AttributeSet attr) {
		super(context, attr);
		initialise();
	}
	
	public void setCurrentRoute(String route)
	{
		mCurrentRoute = route;
	}
	
	public void setRouteMode(boolean isRouteMode)
	{
		routeMode = isRouteMode;
	}
	
	public void setSingleMode(boolean isSingleMode)
	{
		singleMode = isSingleMode;
	}
	
	public void setSinglePin(int res, int x, int y)
	{
		singlePinRes = res;
		singlePinX = x;
		singlePinY = y;
	}
	
	
	/**
	 * Runs from both constructors, decoding each pin resource once and copying it as a mutable
	 * ARGB_8888 bitmap.
	 */
	private void initialise() 
	{
		// Kept as a reference; onDraw reads route_hubs, tour_hubs and the attraction lists from it
		// each frame instead of a copy.
		data = Data.getInstance(getContext());
		
		redPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_blank_red2x).copy(Bitmap.Config.ARGB_8888, true);
		bluePin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_blank_blue2x).copy(Bitmap.Config.ARGB_8888, true);
		greenPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_blank_green2x).copy(Bitmap.Config.ARGB_8888, true);
		yellowPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_blank_yellow2x).copy(Bitmap.Config.ARGB_8888, true);
		multiPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_blank_multi2x).copy(Bitmap.Config.ARGB_8888, true);
		redBluePin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_red_blue2x).copy(Bitmap.Config.ARGB_8888, true);
		redGreenPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_red_green2x).copy(Bitmap.Config.ARGB_8888, true);
		greenRedBluePin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_green_red_blue2x).copy(Bitmap.Config.ARGB_8888, true);
		yellowGreenPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_yellow_green2x).copy(Bitmap.Config.ARGB_8888, true);
		yellowRedPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_yellow_red2x).copy(Bitmap.Config.ARGB_8888, true);
		yellowRedBluePin = BitmapFactory.decodeResource(this.getResources(), R.drawable.stop_multi_yellow_red_blue2x).copy(Bitmap.Config.ARGB_8888, true);
		attractionPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_attraction2x).copy(Bitmap.Config.ARGB_8888, true);
		shoppingPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_shopping2x).copy(Bitmap.Config.ARGB_8888, true);
		landmarkPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_landmark2x).copy(Bitmap.Config.ARGB_8888, true);
		diningPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_dining2x).copy(Bitmap.Config.ARGB_8888, true);
		includedPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_inclusion2x).copy(Bitmap.Config.ARGB_8888, true);
		wishlistPin = BitmapFactory.decodeResource(this.getResources(), R.drawable.pin_wishlist2x).copy(Bitmap.Config.ARGB_8888, true);
	}
	
	public void setInitialZoomAndCoords(float zoom, int x, int y)
	{
		this.initialZoom = zoom;
		this.initialX = x;
		this.initialY = y;
	}
	
	/**
	 * Posting runs the zoom animation on a later pass of the UI thread's message queue, after
	 * onReady has returned.
	 */
	@Override
    protected void onReady()
    {
		post(new Runnable()
		{
		    @Override
		    public void run()
		    {
		    	animateScaleAndCenter(StylizedMap.this.initialZoom, new PointF(StylizedMap.this.initialX, StylizedMap.this.initialY)).start();
		    }
		});
    }
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
		
        // Pins are drawn after super.onDraw so they sit on top of the tiles; sourceToViewCoord is
        // only meaningful once the image is ready.
        if(isReady())
		{
			Paint paint = new Paint();
	        paint.setAntiAlias(true);
	        
	        if(singleMode)
	        {
	        	// Here the bitmap's top-left corner goes on the converted point and no number is
	        	// drawn, since drawHubPin is not used.
	        	PointF vPin = sourceToViewCoord(new PointF(singlePinX, singlePinY));
	        	
	        	switch(singlePinRes)
	    		{
	    		case R.drawable.stop_blank_red2x:
	    			canvas.drawBitmap(redPin, vPin.x, vPin.y, paint);
					break;	
	    		case R.drawable.stop_blank_green2x:
	    			canvas.drawBitmap(greenPin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_blank_blue2x:
	    			canvas.drawBitmap(bluePin, vPin.x, vPin.y, paint);
					break;	
	    		case R.drawable.stop_blank_yellow2x:
	    			canvas.drawBitmap(yellowPin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_multi_red_green2x:
	    			canvas.drawBitmap(redGreenPin, vPin.x, vPin.y, paint);
					break;	
	    		case R.drawable.stop_multi_red_blue2x:
	    			canvas.drawBitmap(redBluePin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_multi_yellow_red2x:
	    			canvas.drawBitmap(yellowRedPin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_multi_green_red_blue2x:
	    			canvas.drawBitmap(greenRedBluePin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_multi_yellow_green2x:
	    			canvas.drawBitmap(yellowGreenPin, vPin.x, vPin.y, paint);
					break;
	    		case R.drawable.stop_multi_yellow_red_blue2x:
	    			canvas.drawBitmap(yellowRedBluePin, vPin.x, vPin.y, paint);
					break;
	    		}
	        }
	        else
	        {
	        	if(routeMode)
		        {
		        	// Each route_hubs entry is used as the key into tour_hubs, so only the route's
		        	// hubs are drawn, in route_hubs order.
		        	for(int i = 0; i < data.route_hubs.size(); i++) 
			        {
			        	Hub h = data.tour_hubs.get(data.route_hubs.get(i));
			        	
			        	PointF vPin = sourceToViewCoord(new PointF(h.getPixel_x(), h.getPixel_y()));
			            
			            // Label only when the hub has exactly one stop on the current route
			            String number = "";
			            // Example: stops red 4 and blue 9 on route red give count 1 and label "4";
			            // red 4 and red 12 give count 2 and no label. A hub with one stop is
			            // labelled whatever its colour, and get(0) needs at least one stop.
			            if(h.getStops().size() > 1)
			            {
			            	int count = 0;
			            	int theStopNumber = 0;
			            	for(Stop ss : h.getStops())
			            	{
			            		if(ss.getColor().equals(mCurrentRoute))
			            		{
			            			count++;
			            			theStopNumber = ss.getNumber();
			            		}
			            	}
			            	
			            	if(count == 1)
			            		number = ""+theStopNumber;
			            }
			            else
			            {
			            	number = ""+h.getStops().get(0).getNumber();
			            }
			            
			        	// A route name outside these four draws no hub pin, and the number
			        	// computed above is dropped.
			        	if(mCurrentRoute.equals("red"))
			        		drawHubPin(canvas, paint, number, redPin, vPin);
			        	else if(mCurrentRoute.equals("green"))
			        		drawHubPin(canvas, paint, number, greenPin, vPin);
			        	else if(mCurrentRoute.equals("yellow"))
			        		drawHubPin(canvas, paint, number, yellowPin, vPin);
			        	else if(mCurrentRoute.equals("blue"))
			        		drawHubPin(canvas, paint, number, bluePin, vPin);
			        }
			        
			        // Route mode shows every tour attraction, unfiltered, drawn after the hubs so
			        // these pins overlap hub pins.
			        for(int i = 0; i < data.tour_attractions.size(); i++) 
			        {
			        	Attraction a = data.tour_attractions.get(i);
			        	
			        	PointF vPin = sourceToViewCoord(new PointF(a.getPixel_x(), a.getPixel_y()));
		
		    			// Only the first type picks the icon, so getTypes must not be empty;
		    			// favourited attractions get the wishlist pin drawn over it at the same
		    			// anchor.
		    			switch(a.getTypes().get(0)) 
		            	{
		    			case ATTRACTION:
		    				drawAttractionPin(canvas, attractionPin, paint, vPin);
		    				break;
		    			case SHOPPING:
		    				drawAttractionPin(canvas, shoppingPin, paint, vPin);
		    				break;
		    			case LANDMARK:
		    				drawAttractionPin(canvas, landmarkPin, paint, vPin);
		    				break;
		    			case DINING:
		    				drawAttractionPin(canvas, diningPin, paint, vPin);
		    				break;
		    			case INCLUSION:
		    				drawAttractionPin(canvas, includedPin, paint, vPin);
		    				break;
		    			}
		    			
		    			if(a.isFavourited()) 
		    			{
		    				drawAttractionPin(canvas, wishlistPin, paint, vPin);
		    			}
			        }
		        }
		        else
		        {
		        	// Full map mode
		        	for(Hub h : data.tour_hubs) 
		            {
		            	PointF vPin = sourceToViewCoord(new PointF(h.getPixel_x(), h.getPixel_y()));
		                
		                String number = "";
		                // Labels only when all stops share one number, whatever their colours: red
		                // 5 and blue 5 give "5", red 5 and blue 7 give no label, and a hub with no
		                // stops gets none.
		                Set<Integer> stopz = new HashSet<>();
		                
		                for(Stop s : h.getStops())
		                	stopz.add(s.getNumber());
		                
		                if(stopz.size() == 1)
		                	number = "" + stopz.toArray()[0];
		                
		                
		            	// The hub's own pin resource picks the single or multi-colour bitmap;
		            	// other resource ids draw nothing.
		            	switch(h.getPin_res())
		        		{
		        		case R.drawable.stop_blank_red2x:
		        			drawHubPin(canvas, paint, number, redPin, vPin);
		    				break;	
		        		case R.drawable.stop_blank_green2x:
		        			drawHubPin(canvas, paint, number, greenPin, vPin);
		    				break;
		        		case R.drawable.stop_blank_blue2x:
		        			drawHubPin(canvas, paint, number, bluePin, vPin);
		    				break;	
		        		case R.drawable.stop_blank_yellow2x:
		        			drawHubPin(canvas, paint, number, yellowPin, vPin);
		    				break;
		        		case R.drawable.stop_multi_red_green2x:
		        			drawHubPin(canvas, paint, number, redGreenPin, vPin);
		    				break;	
		        		case R.drawable.stop_multi_red_blue2x:
		        			drawHubPin(canvas, paint, number, redBluePin, vPin);
		    				break;
		        		case R.drawable.stop_multi_yellow_red2x:
		        			drawHubPin(canvas, paint, number, yellowRedPin, vPin);
		    				break;
		        		case R.drawable.stop_multi_green_red_blue2x:
		        			drawHubPin(canvas, paint, number, greenRedBluePin, vPin);
		    				break;
		        		case R.drawable.stop_multi_yellow_green2x:
		        			drawHubPin(canvas, paint, number, yellowGreenPin, vPin);
		    				break;
		        		case R.drawable.stop_multi_yellow_red_blue2x:
		        			drawHubPin(canvas, paint, number, yellowRedBluePin, vPin);
		    				break;
		        		}
		            }
		        	
		        	// Full-map mode uses the filtered attraction list, unlike route mode.
		        	for(int i = 0; i < data.tour_filtered_attractions.size(); i++) 
			        {
			        	Attraction a = data.tour_filtered_attractions.get(i);
			        	
			        	PointF vPin = sourceToViewCoord(new PointF(a.getPixel_x(), a.getPixel_y()));
		
		    			switch(a.getTypes().get(0)) 
		            	{
		    			case ATTRACTION:
		    				drawAttractionPin(canvas, attractionPin, paint, vPin);
		    				break;
		    			case SHOPPING:
		    				drawAttractionPin(canvas, shoppingPin, paint, vPin);
		    				break;
		    			case LANDMARK:
		    				drawAttractionPin(canvas, landmarkPin, paint, vPin);
		    				break;
		    			case DINING:
		    				drawAttractionPin(canvas, diningPin, paint, vPin);
		    				break;
		    			case INCLUSION:
		    				drawAttractionPin(canvas, includedPin, paint, vPin);
		    				break;
		    			}
		    			
		    			if(a.isFavourited()) 
		    			{
		    				drawAttractionPin(canvas, wishlistPin, paint, vPin);
		    			}
			        }
		        }
	        }
		}
    }

	/**
	 * Draws a hub bitmap and, when number is non-null, white centred text; an empty string is
	 * drawn as nothing visible.
	 */
	public void drawHubPin(Canvas canvas, Paint paint, String number, Bitmap hubPin, PointF vPin)
	{
		// Anchor the pin's bottom centre on the point
		float pinStartX = vPin.x-(hubPin.getWidth()/2);
		// Subtracting the full height puts the bottom edge on the point; the X shift uses integer
		// division, so a 51-px-wide pin moves left 25 px.
		float pinStartY = vPin.y-hubPin.getHeight();
		
		canvas.drawBitmap(hubPin, pinStartX, pinStartY, paint);
		
		
		if(number != null)
		{
	 		paint.setColor(0xffffffff);
			// 12 dp converted to pixels and rounded: density 2.0 gives (int)(24 + 0.5) = 24,
			// density 1.5 gives (int)18.5 = 18.
			paint.setTextSize((int)(12 * getResources().getDisplayMetrics().density + 0.5f));
			paint.setTextAlign(Paint.Align.CENTER);
			// The text anchor uses redPin's width and height; with CENTER alignment x is the
			// text's centre and y its baseline, set 1 dp below the middle of that box.
			canvas.drawText(number, pinStartX + (redPin.getWidth()/2), pinStartY + (redPin.getHeight()/2) + (int)(1 * getResources().getDisplayMetrics().density + 0.5f), paint);
		}
	}
	
	/**
	 * Same bottom-centre anchoring as drawHubPin, with no label; the parameter shadows the
	 * attractionPin field, so the caller's bitmap is drawn.
	 */
	public void drawAttractionPin(Canvas canvas, Bitmap attractionPin, Paint paint, PointF vPin)
	{
		float pinStartX = vPin.x-(attractionPin.getWidth()/2);
		float pinStartY = vPin.y-(attractionPin.getHeight());
		
		canvas.drawBitmap(attractionPin, pinStartX, pinStartY, paint);
	}
}
