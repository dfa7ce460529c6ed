/*
 * Holds the data for one attraction: its marker position in pixels and as coordinates, descriptive
 * text, optional lists of facts, lookouts and prices, contact details, and the user's notes and
 * favourite flag. The optional lists and the contact map stay null until the first add or
 * non-empty set. Each has* method therefore reports whether anything was ever stored, and callers
 * must check it before using the matching getter, which otherwise returns null. The type and
 * proximate-hub lists start empty instead of null. doesIntesectWith tests whether a tap point hits
 * the marker drawn at the pixel position.
 */
package com.pridador.bbt;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class Attraction {

	private int id;

	private String area;

	private boolean inclusion;

	/**
	 * Marker anchor x, in the same pixel space as the tap points that doesIntesectWith compares
	 * against; pixel_y is its vertical partner.
	 */
	private int pixel_x;

	private int pixel_y;

	private String image;

        /**
         * Stays null until addLookout first runs, which is what hasLookouts tests.
         */
        private List<String> lookouts = null;

	private double latitude;

	private double longitude;

	/**
	 * Created empty and never replaced, so getProximate_hubs never returns null; addProximateHub
	 * appends ids in call order and keeps duplicates.
	 */
	private List<Integer> proximate_hubs = new ArrayList<Integer>();

	/**
	 * Starts empty, but AttractionInfo reads element 0, so at least one addType call must come
	 * before the attraction is displayed.
	 */
	private List<AttractionType> types = new ArrayList<AttractionType>();

        private String previewImage;

	private String name;
	
	private String offer;

	private String overview;

        // list of facts for this attraction
	private List<String> facts = null;

	private String opening_times;

	private String closure_dates;

        /**
         * Besides getContact_details, this map is reachable as a public field; the setters below
         * write only the keys "telephone", "website" and "address".
         */
        public Map<String, String> contact_details = null;

        private List<String> prices = null;


        // user's own notes
        private String notes;

        private boolean favourited;

	/**
	 * @return the attraction's ID
	 */
	public int getId() {
		return id;
	}

	/**
	 * Set the ID of the attraction.
	 * @param id the ID of the attraction
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	/**
	 * Get if attraction is inclusion or exclusion.
	 * @return if the attraction is inclusion
	 */
	public boolean isInclusion() {
		return inclusion;
	}

	/**
	 * Set if the attraction is inclusion or exclusion.
	 * @param inclusion whether or not the attraction is inclusion
	 */
	public void setInclusion(boolean inclusion) {
		this.inclusion = inclusion;
	}

        public void addProximateHub(int hub) {
                this.proximate_hubs.add(hub);
        }

        public List<Integer> getProximate_hubs() {
                return proximate_hubs;
        }

	public String getArea() {
		return area;
	}

	public void setArea(String name) {
		this.area = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOffer() {
		return offer;
	}

	public void setOffer(String offer) {
		this.offer = offer;
	}

	public String getPreviewImage() {
		return previewImage;
	}

	public void setPreviewImage(String image) {
		this.previewImage = image;
	}

	public String getOverview() {
		return (overview);
	}

	public void setOverview(String overview) {
		this.overview = overview;
	}

	/**
	 * Returns null, not an empty list, when no fact was ever added, so check hasFacts first.
	 */
	public List<String> getFacts() {
		return facts;
	}

        /**
         * Creates the list on the first call, so hasFacts stays false until a fact arrives.
         */
        public void addFact(String fact) {
                if(facts == null) {
                        facts = new ArrayList<String>();
                        
                }
                facts.add(fact);
        }

	/**
	 * Tests whether the list exists, not its size.
	 */
	public boolean hasFacts() {
		return facts != null;
	}

	public List<String> getLookouts() {
		return lookouts;
	}

	public boolean hasLookouts() {
		return lookouts != null;
	}

	public void addLookout(String lookout) {
                if(lookouts == null) {
                        lookouts = new ArrayList<String>();
                }
                lookouts.add(lookout);
	}

	public List<String> getPrices() {
                return prices;
        }

        public boolean hasPrices() {
                return prices != null;
        }

        /**
         * Same lazy creation as addFact; hasVisitorInfo counts prices as present as soon as this
         * has run once.
         */
        public void addPrice(String price) {
                if(prices == null) {
                        prices = new ArrayList<String>();
                }
                prices.add(price);
        }

	public Map<String, String> getContact_details() {
                return contact_details;
        }

        /**
         * An empty string is ignored and leaves the map null if nothing else was set. A null
         * argument throws NullPointerException from equals. A later non-empty value replaces the
         * earlier one under the same key.
         */
        public void setTelephone(String telephone) {
                if(!telephone.equals("")) {
                        if(contact_details == null) {
                                contact_details = new HashMap<String, String>();
                        }
                        contact_details.put("telephone", telephone);
                }
        }

        /**
         * Same rules as setTelephone, stored under the "website" key.
         */
        public void setWebsite(String website) {
                if(!website.equals("")) {
                        if(contact_details == null) {
                                contact_details = new HashMap<String, String>();
                        }
                        contact_details.put("website", website);
                }
        }

        /**
         * Same rules as setTelephone, stored under the "address" key.
         */
        public void setAddress(String address) {
                if(!address.equals("")) {
                        if(contact_details == null) {
                                contact_details = new HashMap<String, String>();
                        }
                        contact_details.put("address", address);
                }
        }

	public String getOpening_times() {
		return opening_times;
	}

	public void setOpening_times(String opening_times) {
		this.opening_times = opening_times;
	}

	public String getClosure_dates() {
		return closure_dates;
	}

	public void setClosure_dates(String closure_dates) {
		this.closure_dates = closure_dates;
	}

	public String getImage() {
		return this.image;
	}

	public void setImage(String image) {
		this.image = image;
	}

        public double getLatitude() {
                return latitude;
        }

        public void setLatitude(double lat) {
                this.latitude = lat;
        }

        public double getLongitude() {
                return longitude;
        }

        public void setLongitude(double lon) {
                this.longitude = lon;
        }

	public int getPixel_x() {
                return pixel_x;
        }

        public void setPixel_x(int pixel_x) {
                this.pixel_x = pixel_x;
        }

	public int getPixel_y() {
                return pixel_y;
        }

        public void setPixel_y(int pixel_y) {
                this.pixel_y = pixel_y;
        }

	public List<AttractionType> getTypes() {
		return types;
	}

        public void addType(AttractionType type) {
                this.types.add(type);
        }

	/**
	 * Check if this Attraction is favourited by the user
	 * @return if this favourited by the user
	 */
	public boolean isFavourited () {
		return favourited;
	}

	/**
	 * Set if this Attraction is favourited by the user
	 * @param favourited true to show that user has favourited this, false otherwise
	 */
	public void setFavourited (boolean favourited) {
		this.favourited = favourited;
	}

        /**
         * True only after one of the three contact setters received a non-empty value.
         */
        public boolean hasContactDetails() {
                return contact_details != null;
        }

        /**
         * StringUtils.isNotBlank treats null, "" and whitespace-only text alike as absent. For
         * example, opening_times of "   " with no closure dates, offer or prices yields false.
         */
        public boolean hasVisitorInfo() {
                return StringUtils.isNotBlank(opening_times) ||
                        StringUtils.isNotBlank(closure_dates) ||
                        StringUtils.isNotBlank(offer) ||
                        hasPrices();
        }

        /**
         * Check if the given pointf, as computed from a tap gesture, falls
         * within the coordinates of this attraction marker.
         * @param pointf the point to check against.
         * @param imageWidth the width of the marker image.
         * @param imageHeight the height of the marker image.
         */
        public boolean doesIntesectWith(PointF pointf, int imageWidth, int imageHeight) {
                // Accepts the anchor when it lies within half the image width on either side of
                // the tap and up to imageHeight below it. For a tap at (100,200) with a 40×50
                // image, x must be 80..120 and y 200..250: an anchor at (90,230) hits and one at
                // (90,190) misses. imageWidth/2 is integer division, so a width of 41 gives 20.
                return getPixel_x() <= (pointf.x + (imageWidth / 2)) &&
                        getPixel_x() >= (pointf.x - (imageWidth / 2) ) &&
                        getPixel_y() >= pointf.y &&
                        getPixel_y() <= pointf.y + imageHeight;
        }
}
