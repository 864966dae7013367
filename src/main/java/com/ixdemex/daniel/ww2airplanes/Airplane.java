/*
 * Holds one aircraft's name, model, image and icon names, speed, range, weight and description,
 * along with a selection flag and three stat ranks that start at 0. The static comparators order
 * planes ascending by speed, range, weight or model. The text getters turn each numeric stat into
 * a grouped number with a unit suffix for display. Other classes in the package read the fields
 * directly, as DogfightGame does with the ranks.
 */
package com.ixdemex.daniel.ww2airplanes;

import java.text.DecimalFormat;
import java.util.Comparator;

public class Airplane
{
	// Comparison constants
	public static Comparator bySpeed = new Comparator()
	{
		// Subtracts, so a slower plane gives a negative result and sorts first; every comparator
		// here gives ascending order.
		public int compareAirplanes(Airplane a,Airplane b) {return a.speed - b.speed;}
		// The raw interface method casts both arguments, so sorting anything but Airplane objects
		// throws ClassCastException.
		@Override
		public int compare(Object a, Object b) {return compareAirplanes((Airplane)a, (Airplane)b);}
	};
	public static Comparator byRange = new Comparator()
	{
		public int compareAirplanes(Airplane a,Airplane b) {return a.range - b.range;}
		@Override
		public int compare(Object a, Object b) {return compareAirplanes((Airplane)a,(Airplane)b);}
	};
	public static Comparator byWeight = new Comparator()
	{
		public int compareAirplanes(Airplane a,Airplane b) {return a.weight - b.weight;}
		@Override
		public int compare(Object a, Object b) {return compareAirplanes((Airplane)a,(Airplane)b);}
	};
	public static Comparator byModel = new Comparator()
	{
		// String.compareTo orders models by character code, so case matters, and a null model
		// throws NullPointerException.
		public int compareAirplanes(Airplane a,Airplane b) {return a.model.compareTo(b.model);}
		@Override
		public int compare(Object a, Object b) {return compareAirplanes((Airplane)a,(Airplane)b);}
	};

	// Variables
	protected String name;
	protected String model;
	protected String icon;
	protected String image;
	protected int speed;
	protected int range;
	protected int weight;
	protected String description;
	protected boolean selected;
	/**
	 * Ranks start at 0 and are read by DogfightGame.chooseAction, which picks the stat with the
	 * highest rank.
	 */
	protected int speedRank;
	protected int rangeRank;
	protected int weightRank;

	// Functions
	public void toggleSelected() {selected = !selected;}
	/**
	 * Rounds to a whole number and groups thousands using the default locale, e.g. 12345.6 gives
	 * "12,346".
	 */
	public static String formatNumber(double number) {return new DecimalFormat("###,###").format(number);}

	// Getters
	public int getSpeed() {return speed;}
	/**
	 * E.g. speed 400 gives "400 m.p.h."; the range and weight texts add " mi." and " lb." the same
	 * way.
	 */
	public String getSpeedText() {return formatNumber(speed) + " m.p.h.";}
	public String getModel() {return model;}
	public String getIcon() {return icon;}
	public String getImage() {return image;}
	public int getRange() {return range;}
	public String getRangeText() {return formatNumber(range) + " mi.";}
	public int getWeight() {return weight;}
	public String getWeightText() {return formatNumber(weight) + " lb.";}
	public boolean isSelected() {return selected;}

	// Setters
	public void setSelected(boolean selected) {this.selected = selected;}

	// Constructor
	public Airplane(String name,String model,String icon,String image,int speed,int range,int weight,String description)
	{
		this.name = name;
		this.model = model;
		this.icon = icon;
		this.image = image;
		this.speed = speed;
		this.range = range;
		this.weight = weight;
		this.description = description;
		selected = false;
		speedRank = 0;
		rangeRank = 0;
		weightRank = 0;
	}
}
