/*
 * Holds a deck of Airplane cards in a Vector and offers the operations that fill, order, deal and
 * shuffle them. populate builds a fixed list of 59 cards, keeps a random subset, ranks the kept
 * cards by speed, range and weight through three sorts, and then orders the deck by model.
 * addAirplane, removeFirst, split and shuffle move Airplane references between and within decks.
 * The ranks are stored on each Airplane, so they stay with a card wherever it goes. On an empty
 * deck, getAirplane returns a newly built default card while first returns null.
 */
package com.ixdemex.daniel.ww2airplanes;

import java.util.Collections;
import java.util.Random;
import java.util.Vector;

/**
 * The deck's only state is the airplanes Vector, and every method reads or changes it. populate
 * replaces it with a new Vector, while clear empties the existing one in place.
 */
public class AirplaneDeck 
{
	//Vector of airplane cards
	protected Vector airplanes;
	
	/**
	 * Constructor
	 */
	public AirplaneDeck()
	{	
		//Initialize the vector of airplane
		airplanes = new Vector();

	}
	
	/**
	 * Adds an airplane to the deck of cards
	 * @param airplane
	 */
	public void addAirplane(Airplane airplane)
	{
		// Appends at the end, so a card added here is the last one removeFirst returns. Nothing
		// stops the same Airplane from being added twice.
		airplanes.add(airplane);
	}
	
	/**
	 * Retrieve the airplane at index; a default airplane when the deck is empty
	 * @param index
	 * @return the airplane
	 */
	public Airplane getAirplane(int index)
	{
		// On an empty deck the index is ignored and a new default card is built on every call, so
		// two calls return two different objects. When the deck has cards, an index outside
		// 0..size()-1 makes elementAt throw ArrayIndexOutOfBoundsException.
		if (airplanes.size() == 0)
		{
			// The default card is only returned, not added, so size() is still 0 after this call
			// and a later call builds another one.
			return new Airplane("Messerschmitt", "BF 109", "DE", "p129671", 347, 410, 5863,
					"The Messerschmitt BF 109 was the main fighter airplane produced by the Germans in World War II."+
					"\nFirst Messerschmitts saw battle during the Spanish Civil war, and the airplane saw service in various versions during all of World War II."+
					"\n\nMain armament for the common Emil version included a 20-mm cannon and four 7.9-mm machine guns.");
		}
		else
			return (Airplane)airplanes.elementAt(index);
	}
	
	/**
	 * Returns the size of the airplane deck
	 * @return number of airplanes in the deck
	 */
	public int size()
	{
		return airplanes.size();
	}
	
	/**
	 * Returns the first airplane in the deck
	 * @return the first airplane, or null if the deck is empty
	 */
	public Airplane first()
	{
		// Checking size first means the default card from getAirplane is never returned here.
		// Callers of first must handle null for an empty deck.
		if (size() == 0)
			return null;
		else
			return getAirplane(0);
	}
	
	/**
	 * Populates the deck with airplane cards and keeps howMany of them at random
	 * @param howMany
	 */
	public void populate(int howMany)
	{
		airplanes = null;
		// A new Vector replaces the old one, so a deck that already held cards starts again from
		// exactly the fixed list below, with nothing left over from before.
		airplanes = new Vector();

		// Same values as the default card getAirplane returns for an empty deck. In total, 59
		// cards are added below before any are removed.
		airplanes.add(new Airplane("Messerschmitt", "BF 109", "DE", "p129671", 347, 410, 5863,
				"The Messerschmitt BF 109 was the main fighter airplane produced by the Germans in World War II."+
				"\nFirst Messerschmitts saw battle during the Spanish Civil war, and the airplane saw service in various versions during all of World War II."+
				"\n\nMain armament for the common Emil version included a 20-mm cannon and four 7.9-mm machine guns."));		
		// Every card uses the same argument order as the first one: maker, model, a two-letter
		// country code, an identifier string, three whole numbers and a description. In the
		// description, a blank line separates the history text from the armament text.
		airplanes.add(new Airplane("Focke-Wulf", "FW 190A", "DE", "p129663", 406, 497, 10803,
				"The Focke-Wulf FW 190 nick-named \"Butcher Bird\" was Germany's best fighter and air-to-ground fighter plane during World War II."+
				" It was introduced in 1941 and built in various configurations."+
				"\n\n The A-8 version armament consisted of two 7.92-mm machine guns, four 20-mm cannons and a 500-kg bomb load."));
		airplanes.add(new Airplane("Focke-Wulf", "FW 200", "DE", "p129745", 220, 2700, 51000,
				"The Focke-Wulf FW 200 Condor, called \"The scourge of the Atlantic\" by UK Premier Minister Winston Churchill. The plane was conceived as a "+
				"long-range passenger airliner and was hastily converted to a maritime bomber at beginning of World War II."+
				"\n\n Its armament consisted of four 13-mm machine guns, one 20-mm cannon and a 2100-kg bomb load."));		
		airplanes.add(new Airplane("Supermarine", "Spitfire", "UK", "suk12919", 374, 1135, 6400,
				"The Supermarine Spitfire is the most renown British fighter airplane of World War II and its role during the Battle of Britain. "+
				"The airplane was famous for its excellent air-to-air fighting capabilities. Various versions of the plane fought "+
				"at all of World War II theaters."+
				"\n\nIts armament consists of eight 7.7-mm Browning machine guns."));
		airplanes.add(new Airplane("Hawker", "Hurricane", "UK", "p128851", 335, 460, 8083,
				"The Hawker Hurricane was developed as a fighter airplane during World War II. It had an significant role during the Battle of Britain fighting "+
				"German bombers. Later in the war it was extensively used as anti-shipping and ground-attack airplane."+
				"\n\nMain armament of the Mk IIC version consisted of four 20-mm cannon and up to 227-kg bomb load."));	
		airplanes.add(new Airplane("Gloster", "Gladiator", "UK", "p043189", 253, 340, 4751,
				"The Gloster Gladiator was a biplane interceptor entering service in 1937. It fought in the first years of World War II, but "+
				"became quickly obsolete."+
				"\n\nIts armament consisted of four 7.7mm machine guns."));	
		airplanes.add(new Airplane("Junkers", "JU 87 STUKA", "DE", "p072905", 254, 950, 14520,
				"The Junkers Ju 87 \"Stuka\" saw service as a dive-bomber and attack aircraft during the first years of World War II. It is by many closely associated"+
				" with \"Blitzkrieg\" because of its close support role during the early German campaigns."+
				"\n\nIts armament consisted of three 7-92 machine guns and a 1800-kg bomb load."));		
		airplanes.add(new Airplane("Junkers", "JU 88", "DE", "p044470", 280, 1200, 31000,
				"The Junkers Ju 88 medium-bomber flew first in 1936 and was used in a bomber, escort fighter, night fighter, tank buster, torpedo bomber, "+
				"transport and reconnaissance role during World War II."+
				"\n\nIts armament consisted of two 13-mm and four 7.92-mm machine guns an a 3000-kg bomb load."));		
		airplanes.add(new Airplane("Avro", "Anson", "UK", "p128831", 188, 787, 7984,
				"The Avro Anson flew first in 1935 and was used during World War II as maritime patroller and trainer airplane. Many of the planes were "+
				"converted to civil transports after the war."+
				"\n\nThe armanent consisted of two 7.7-mm machine guns and a 163kg bomb load."));		
		airplanes.add(new Airplane("Westland", "Whirlwind", "UK", "ac0140", 360, 800, 11365,
				"The Westland Whirlwind was a fighter-bomber used in the first years of World War II, extensively used for fighter operations against ground targets "+
				"and shipping."+
				"\n\nArmament consisted of four 20-mm cannons and a 454-kg bomb load."));
		airplanes.add(new Airplane("Aichi", "D3A Val", "JP", "p02886", 267, 840, 8360,
				"The Aichi D3A Val was a maritime dive-bomber sinking the most Allied ships during World War II. It had an infamous role during the attack of "+
				"Pearl Harbor, and technically outdated, suffered greatly in the late phases of the war. "+
				"\n\nIts armament consisted of two forward facing and one flexible 7.7-mm machine guns amd a 370kg bomb load."));	
		airplanes.add(new Airplane("Arado", "AR 232", "DE", "p129739", 211, 660, 46595,
				"The Aradao AR 232 was a medium-size transport aircraft that was built only in very small numbers in two- and four-engine configurations."+
				" Noteworthy was its capability to lower the airplane for easy loading and unloading."+
				"\n\n The armament consisted of three 13-mm machine guns and a 20-mm cannon."));			
		airplanes.add(new Airplane("Armstrong Whitworth", "Whitley", "UK", "p072929", 228, 1500, 33431,
				"The Armstrong Whitworth Whitley was the oldest bomber type used by UK at the beginning of World War II. It was in later phases of the war used "+
				"a maritime bomber, paratroop trainer, glider tug and air freighter."+
				"\n\nArmament consisted of five 7.7-mm machine guns and an up to 3168-kg bomb load."));			
		airplanes.add(new Airplane("Avro", "Lancaster", "UK", "ac0077", 286, 1674, 67859,
				"The Avro Lancaster was Britain's most renown four-engined heavy bomber during World War II, used for strategic night bombing "+
				"over continental Europe and special raids such as dam busting.\n\nIts armament consisted of nine 7.7-mm machine guns and 6,350 kg of bomb load."));
		airplanes.add(new Airplane("Boeing", "B-17 Flying Fortress", "US", "ac0050", 287, 2000, 65499,
				"The Boeing B-17 Flying Fortress was introduced in 1935 to defend North America's coast line from maritime attacks. During World War II the "+
				"airplane was used for strategic bombing missions in the Pacific and Europe."+
				"\n\nArmament of the early MkI model consisted of one .30-cal machine gun, four .50-cal machine guns and a 10,496 lb bomb load."));
		airplanes.add(new Airplane("Boeing", "B-29 Superfortress", "US", "ac0049", 358, 3250, 123999,
				"The Boeing B-29 Superfortress entered service toward the end of World War II. A pressurized super bomber, it was able to "+
				"operate at high altitude and cover long distances. It was also the first nuclear bomber."+
				"\n\nIts armament consisted of eleven .50-cal machine guns and a 20,000 lb. bomb load."));
		airplanes.add(new Airplane("Bristol", "Beaufighter", "UK", "p009477", 330, 1470, 25200,
				"The Bristol Beaufighter was introduced in 1939 as a low-level strike fighter. It was later upgraded to a radar equipped night fighter and "+
				"maritime fighter bomber."+
				"\n\nThe TF.Mk X version's armament consisted of seven 7.7-mm machine guns, four 20-mm cannon, one torpedo and a 226-kg bomb load or "+
				"eight 41-kg air-to-surface rockets."));	
		airplanes.add(new Airplane("Caproni", "CA 310", "IT", "p00869", 245, 1048, 14564,
				"The Caproni Bergamaschi CA 310 was Italy's premier convoy escort and maritime patrol aircraft during World War II. "+
				"It entered service in 1937 and was followed by multiple variants with upgraded engines and armament."+
				"\n\nArmament consisted of two 12.7-mm machine guns, one 7.7-mm machine gun and a 320kg bomb load."));
		airplanes.add(new Airplane("Consolidated", "B-24 Liberator", "US", "ac0079", 300, 2850, 60000,
				"The Consolidated B-24 Liberator was America's most produced heavy bomber in World War II. It saw service in every fighting theater "+
				"and was used in bombing, cargo, tanker, patrol and other roles."+
				"\n\nArmament of the B-24D variant consisted of nine .50-cal. machine guns and a 8,800 lb. bomb load."));
		airplanes.add(new Airplane("Consolidated", "PBY Catalina", "US", "p009102", 175, 3045, 35420,
				"The Consolidated PBY Catalina long range maritime patrol bomber was introduced in 1935. During World War II it was used for "+
				"anti-submarine and warship warfare as well as for maritime rescue missions."
				+"\n\nCatalina's armament consisted of three .30 cal. machine guns, two .50-cal. machine guns and a 4,000 lb. bomb load."));
		airplanes.add(new Airplane("Curtiss", "P-40 Warhawk", "US", "p05303", 343, 240, 8841,
				"The Curtiss P-40 Warhawk was introduced 1938 and was the most numerous U.S. fighter at the beginning of World War II. "+
				"In later stages of the war, the plane was used in secondary theaters as interceptor and "+
				"fighter-bomber."+
				"\n\nArmament of the P-40N consisted of six .50-cal. machine guns and a 500-lb. bomb load."));
		airplanes.add(new Airplane("Curtiss", "SB2C Helldiver", "US", "p304554", 294, 1200, 16610,
				"The Curtiss SB2C Helldiver carrier-based dive and torpedo bomber was introduced in 1943, used by the U.S. Navy in the Pacific "+
				"theater during World War II."+
				"\n\nThe Helldiver's armament consisted of two 0.79 in cannons, four .50-cal. machine guns, two .30 cal. machine "+
				"guns and a 2,000 lb. bomb load."));
		airplanes.add(new Airplane("De Havilland", "DH.98 Mosquito", "UK", "p014691", 379, 1860, 22440,
				"The De Havilland DH.98 Mosquito was Britain's most famous high speed light bomber during World War II. "+
				"Mostly made of wood, it was a very fast airplane, used in many roles."
				+"\n\nThe B.Mk IV variant's armament consisted of a 2,000 lb bomb load. Because of the planes high top speed, "+
				"no defensive armament was carried."));
		airplanes.add(new Airplane("Dornier", "Do 24", "DE", "p128970", 205, 2915, 40480,
				"The Dornier Do 24 was an air-sea rescue and flying-boat that was in 1937"
				+ " introduced by the Dutch navy. During World War II, Germany took over most of the already built planes and production of new ones."
				+"\n\nArmament consisted of two 7.9 mm machine guns and one 20-mm cannon."));
		airplanes.add(new Airplane("Douglas", "A-20 Boston", "UK", "ac0019", 340, 1087, 27144,
				"The Douglas A-20 Boston/Havoc light attack bomber was introduced in 1940 and was utilized by Britain, America and "
				+"the Soviet Union during World War II."
				+"\n\nArmament of the U.S. A-20G Havoc variant consisted of nine 0.5 cal machine guns and a 3,990 lb. "
				+"bomb load."));
		airplanes.add(new Airplane("Douglas", "A-26 Invader", "US", "p067715", 372, 1400, 34927,
				"The Douglas A-26 Invader light attack bomber was introduced in 1942 and was used in the Pacific and the"
				+" European theater of World War II."
				+"\n\n The airplanes A-26C version's armament consisted of six .50-cal. machine guns and a 4,000 lb bomb load."));
		airplanes.add(new Airplane("Douglas", "SBD Dauntless", "US", "p00264", 254, 453, 10700,
				"The Douglas SBD Dauntless was a carrier-based scout and dive-bomber that was first flown in 1938. During World War II"
				+" the plane became famous for its role in the Battle of Midway, sinking three Japanese aircraft careers."
				+"\n\nThe armament consisted of two 0.5 cal and two 0.3 machine guns and a 650 lb. bomb load."));
		airplanes.add(new Airplane("Fairey", "Firefly", "UK", "p044766", 316, 1300, 14020,
				"The Fairey Firefly was a reconnaissance fighter and fighter bomber that fought in the European and Pacific "
				+"theater of World War II since 1943."
				+"\n\nIts armament consisted of four 20mm cannons and eight 27-kg rockets or a 454 kg bomb load."));
		airplanes.add(new Airplane("Fairey", "Swordfish", "UK", "p005693", 138, 1028, 7493,
				"The Fairey Swordfish was a biplane torpedo-bomber reconnaissance airplane. While technically outdated, it became "
				+"famous helping sink the Bismarck and two battleships of the Italian fleet at Taranto."
				+"\n\nIts armament consisted of two 7.7 mm machine guns and a 730 kg torpedo or a 680 kg bomb load."));
		airplanes.add(new Airplane("Gloster", "Meteor", "UK", "p044703", 419, 1337, 13768,
				"The Gloster Meteor was a jet powered fighter aircraft entering service in small numbers towards the end of "
				+"World War II to counter the thread of the newly developed German jet airplanes."
				+"\n\nIts armament consisted of four 20-mm cannons."));
		airplanes.add(new Airplane("Grumman", "F4F Wildcat", "US", "p011088", 317, 768, 7935,
				"The Grumman F4F Wildcat was a carrier-based fighter airplane that was the main American Marines and Navy airplane countering "
				+"the Japanese A6M Zero in the early years of World War II."
				+"\n\nIts armament consisted of six 0.50cal machine guns and a 200-lb bomb load."));
		airplanes.add(new Airplane("Grumman", "F6F Hellcat", "US", "p304474", 380, 1040, 15400,
				"The Grumman F6F Hellcat was a carrier-based powerful fighter airplane that claimed three quarters of aerial Navy victories"
				+" during World War II."
				+"\n\nIts armament consisted of six 0.50-cal machine guns and a 2,000-lb bomb load and six 5-in rockets."));
		airplanes.add(new Airplane("Messerschmitt", "ME 323", "DE", "p129747", 157, 682, 99000,
				"The Messerschmitt Me 323 Gigant was one of the largest World War II airplanes. It could transport three vehicles "
				+"or 200 combat troops with equipment.Beyond the six engine Me 323, there was also the Me 321 glider variant."
				+"\n\nIts armament consisted of two 20-mm cannons, seven 13-mm machine guns."));
		airplanes.add(new Airplane("Grumman", "TBF Avenger", "US", "p304488", 270, 1100, 17327,
				"The Grumman TBF Avenger was a powerful carrier-based torpedo bomber, used by the U.S. Navy in the Pacific "
				+"theater of World War II. Close ot 10,000 units were built by Grumman and General Motors."
				+"\n\nIts armament consisted of three .50-cal and one .30 cla machine guns and 2,000-lb. of bombs or a torpedo."));
		airplanes.add(new Airplane("Handley Page", "Halifax", "UK", "p069310", 281, 1240, 64865,
				"The Handley Page Halifax was a four-engine long range bomber utilized for strategic night bombing, troop transport "
				+"and anti-submarine warfare."
				+"\n\nIts armament consisted of nine 7.7-mm machine guns and a 5897 kg bomb load."));
		airplanes.add(new Airplane("Hawker", "Tempest", "UK", "suk13225", 425, 740, 13512,
				"The Hawker Tempest was a powerful fighter-bomber, introduced towards the end of World War II. It was a fast airplane "
				+"used to defend against German V-1 flying bombs and jet planes."
				+"\n\nIts armament consisted of four 20-mm cannon and two 454-kg bombs or eight 27-kg rockets."));
		airplanes.add(new Airplane("Hawker", "Typhoon", "UK", "p014985", 413, 606, 13250,
				"The Hawker Typhoon fighter bomber entered service in 1941. It had only limited success as fighter airplane against "
				+"the German Fw 190, but become famous in a close-support role against German tanks during the Normandy invasion."
				+"\n\nArmament consisted of four 20-mm cannons and two 454-kg bombs pr twelve 27-kg rockets."));
		airplanes.add(new Airplane("Heinkel", "HE 111", "DE", "p129674", 270, 1200, 30800,
				"The Heinkel HE 111 flew first in 1934. It saw service as medium bomber during the Spanish Civil War and World War II. "
				+"It was further used in anti-shipping, glider and transport roles."
				+"\n\nArmament consisted of one 20-mm cannon, one 13 mm and up to nine 7.92-mm machine guns and a 3307 kg bomb load."));
		airplanes.add(new Airplane("Heinkel", "HE 162 Salamander", "DE", "p01523", 490, 384, 6171,
				"The Heinkel HE 162 was a mass produced jet fighter that was inexpensive to produce. Hundreds of airplanes were "
				+"constructed in the \"Salamander\" program during the last months of World War II. Only a few saw service."
				+"\n\nIts armament consisted of two 20-mm cannons."));
		airplanes.add(new Airplane("Junkers", "JU 52/3M", "DE", "p044471", 183, 800, 23133,
				"The Junkers Ju 52/3M nick-named \"Tante Ju\" was Germany's main military transport airplane during World War II. First flown in 1932,"
				+" notable was its three engine configuration and its load-bearing corrugated skin."
				+"\n\nArmament of the Ju 52 consisted of three 7.92-mm machine guns."));
		airplanes.add(new Airplane("Junkers", "JU 86", "DE", "p129746", 202, 932, 18078,
				"The Junkers Ju 86 high speed airliner and medium bomber flew first in 1934. It saw service in the early years of World War II."
				+"\n\nIts armament consisted of three 7.92-mm machine guns and a 800-kg bomb load."));
		airplanes.add(new Airplane("Lockheed", "P38 Lightning", "US", "ac0081", 414, 475, 21600,
				"The Lockheed P38 Lightning fighter and fighter-bomber flew first in 1939 and fought in the Pacific and European "
				+"theater of World War II. It also was used in night-fighter, reconnaissance, torpedo bomber and target tug roles."
				+"\n\nArmament consisted of one .79-in cannon and four .50-cal machine guns and a 3197-lb bomb load."));
		airplanes.add(new Airplane("Lockheed", "Hudson", "US", "p014352", 245, 1955, 17464,
				"The Lockheed Hudson maritime patrol-bomber flew first in 1938. It was based on the Super Electra civil transport. "
				+"The plane was used by several Allied air forces during World War II."
				+"\n\nIts armament consisted of four .30-cal machine guns and a 1,400-lb bomb load. "));
		// This description puts each weapon on its own line and ends with a newline followed by a
		// space, while the other cards keep the armament text in one sentence.
		airplanes.add(new Airplane("Martin", "167 Maryland", "US", "ac0037", 304, 1080, 22550,
				"The 167 Maryland was created by the Glenn L. Martin company for the U.S. Army in the late 1930s " 
				+" and exported to France around the beginning of World War II.\n"
				+"A further developed model was exported to UK as 187 Baltimore."
				+"\n\nThe Maryland carried"
				+"\n4 x .30 cal. machine guns,"
				+"\n2 x .303 cal. machine guns"
				+"\nand a 2,000-lb. bombload.\n "));
		airplanes.add(new Airplane("Martin", "B-26 Marauder", "US", "ac0097", 317, 1148, 36923,
				"The Martin B-26 Marauder medium day-bomber flew first in 1940. It was mostly utilized in the European theater "
				+"of World War II supporting the Normandy invasion and destroying V-1 flying bomb launch sites."
				+"\n\nIts armament consisted of eight .50-cal machine guns and a 5,170-lb bomb load."));
		airplanes.add(new Airplane("Martin", "PBM Mariner", "US", "p128855", 210, 722, 57878,
				"The Martin PBM Mariner patrol flying boat flew first in 1939. It was used in all World War II combat theaters, "
				+"and was in service by many countries for many years to come."
				+"\n\nIts armament consisted of eight .50-cal machine guns and a 1,646-lb load of bombs, torpedoes or depth charges."));
		airplanes.add(new Airplane("Messerschmitt", "ME 262", "DE", "p136091", 540, 650, 14110,
				"The Messerschmitt ME 262 air superiority jet fighter saw service during the last years of World War II. Technologically ahead of its time,"
				+" it was mostly used in anti-bomber missions."
				+"\n\nIts armament consisted of four 30-mm cannons, twelve air-to-air rockets and a 452-kg bomb load."));
		airplanes.add(new Airplane("Messerschmitt", "BF 110", "DE", "p00298", 348, 527, 15400,
				"The Messerschmitt BF 110 fighter bomber and reconnaissance fighter entered service in 1938. It was outclassed"
				+" by single-seat fighter airplanes, but did well as bomber-destroyer and night-fighter during the first years of World War II."
				+"\n\nIts armament consisted of two 20-mm-cannons and five 7.62-mm machine guns and a 1000-kg bomb load."));
		airplanes.add(new Airplane("Mitsubishi", "A6M Zero", "JP", "p129698", 350, 1200, 6025,
				"The Mitsubishi A6M Zero carrier based fighter-bomber was the dominant airplane of the Pacific theater in the first two years of World War II."
				+"\n\nIts armament consisted of two 20-mm cannons and two 7.7-mm machine guns and a 120-kg bomb load."));
		airplanes.add(new Airplane("Mitsubishi", "G4M Betty", "JP", "p02887", 270, 2694, 27500,
				"The Mitsubishi G4M Betty naval medium bomber was introduced to service in 1940 and achieved considerable success in "
				+"long-range bombing missions in the Pacific theater of World War II."
				+"\n\nIts armament consisted of one 20-mm cannon, four 7.92-mm machine guns and a 1000-kg bomb load or one 800-kg torpedo."));
		airplanes.add(new Airplane("Nakajima", "KI-43 Hayabusa", "JP", "p129705", 329, 1760, 6435,
				"The Nakajima KI-43 Hayabusa \"Oscar\" interceptor fighter was the most numerous Japanese fighter airplane in the early years of World War II. "
				+"Technically outclassed, it was used as kamikaze aircraft towards the end of the war."
				+"\n\nIts armament consisted of two 12.7-mm machine-guns and a 500-kg bomb load."));
		airplanes.add(new Airplane("Nakajima", "KI-84", "JP", "p129710", 391, 1350, 8558,
				"The Nakajima KI-84 \"Frank\" interceptor fighter and fighter bomber entered service in summer of 1944. It was Japan's most powerful "
				+"fighter plane that was able to stand its ground against the newer American airplanes."
				+"\n\nIts armament consisted of two 12.7-mm machine guns, two 20-mm cannons and a 500-kg bomb load."));
		airplanes.add(new Airplane("North American", "B-25 Mitchell", "US", "ac0091", 275, 1300, 36000,
				"The North American B-25 Mitchell medium bomber saw service in all theaters of World War II. It was used for high altitude bombing and "
				+"low level strafing and bombing raids."
				+"\n\nThe armament of the B-25H variant consisted of a 75-mm cannon or up to sixteen 0.5-cal machine guns, eight 5-in rockets and a 3000-lb bomb load."));
		airplanes.add(new Airplane("North American", "P-51D Mustang", "US", "ac0096", 445, 326, 11607,
				"The North American P-51D Mustang long range escort fighter and fighter bomber saw first service with the RAF in 1941. "
				+"The upgraded and up-gunned Roll-Royce Merlin engine version was the best fighter plane of World War II."
				+"\n\nIts armanent consisted of six .50-cal machine guns, two 500-lb bombs or eight 75-mm rockets."));
		airplanes.add(new Airplane("North American", "P-61 Black Widow", "US", "ac0209", 365, 940, 36124,
				"The North American P-61 Black Widow was America's most powerful night-fighter entering service in 1944. It fought successfully in all "
				+"theaters of World War II."
				+"\n\nIts armament consited of four 0.79-in cannons and four .50-cal machine guns and pylons for 1000-lb bombs or rockets."));
		airplanes.add(new Airplane("Republic", "P-46D Thunderbolt", "US", "og3384", 430, 1860, 20700,
				"The Republic P-46D Thunderbold, dubbed \"The Jug\", was a powerful fighter and fighter bomber that fought very successfully in all theaters of World War II."
				+"\n\nArmament consisted of eight .50-cal machine guns and 2500-lb of bomb load or eight rockets."));
		airplanes.add(new Airplane("Short", "Stirling", "UK", "uk2695", 270, 590, 69938,
				"The Short Stirling heavy bomber was used in strategic night bombing from 1941 to 1944 and as glider "
				+"tug and transport in the last two years of World War II."
				+"\n\nIts armament consisted of eight 7.7-mm machine guns and a 6350-kg bomb load."));
		airplanes.add(new Airplane("Short", "Sunderland", "UK", "p072931", 211, 2993, 57878,
				"The Short Sunderland longe-range reconnaissance and anti-submarine flying boat entered service in 1938. It served "
				+"in U-boat warfare, air-sea rescue and transport roles."
				+"\n\nArmament consisted of eight 7.7-mm machine guns and a 2250-kg bomb load of bombs, depth charges, mines and " 
				+"pyrotechnics."));
		// This is the last fixed card. No two cards share a model name, so after keepRandom each
		// kept model appears once in the deck.
		airplanes.add(new Airplane("Vought", "F4U Corsair", "US", "p095791", 417, 1010, 14000,
				"The Vought F4U Corsair fighter bomber was operated land-based and in later years of World War II from carriers. It "
				+"was one of the most powerful fighters during the war."
				+"\n\nIts armament consisted of six 0.5-cal machine guns and up to 4000-lb of bombs or rockets."));
	
		// Cutting down must happen before assignRanks. Each rank is a position in a sorted list,
		// so ranking after the cut makes the ranks run 0..n-1 over only the kept cards. With
		// howMany 20 that is 0..19. If howMany exceeds 59, all 59 cards are kept.
		keepRandom(howMany);

		// assignRanks sorts the deck three times and writes the ranks straight into each Airplane.
		// It leaves the deck in weight order.
		assignRanks();
		
		// This final sort only sets the order the deck is left in; the ranks were already fixed
		// and do not change. Without it the deck would stay in the weight order that assignRanks
		// leaves behind.
		Collections.sort(airplanes, Airplane.byModel);
		
	}
	
	/**
	 * empties the deck of cards
	 */
	public void clear()
	{
		// Empties the existing Vector rather than replacing it. split uses this to reset its two
		// target decks before dealing into them.
		airplanes.removeAllElements();
	}
		
	/**
	 * removes the card at the top of the stack/deck
	 * @return the removed airplane
	 */
	public Airplane removeFirst()
	{
		// Takes the card at index 0, the same end that first() reads. Vector.remove shifts every
		// later card down one place, and on an empty deck it throws
		// ArrayIndexOutOfBoundsException.
		return (Airplane)airplanes.remove(0);
	}
	
	/**
	 * Splits the deck evenly into 2 stacks
	 * @param even
	 * @param odd
	 */
	public void split(AirplaneDeck even, AirplaneDeck odd)
	{
		// Both target decks are emptied first, so any cards they held are dropped. If this deck is
		// passed as either argument, it is emptied here as well and nothing is dealt.
		even.clear();
		odd.clear();
		// Integer division drops the last card when the size is odd. With 21 cards the loop runs
		// 10 times over indices 0 to 19, and card 20 goes to neither deck. With 0 or 1 cards the
		// loop does not run.
		for (int i = 0; i<airplanes.size()/2; i++)
		{
			// Even positions go to the even deck and odd positions to the odd deck, alternating as
			// if dealt one card at a time. This deck keeps all its cards, so each dealt Airplane
			// is then held by both this deck and one target.
			even.addAirplane((Airplane)airplanes.elementAt(2*i));
			odd.addAirplane((Airplane)airplanes.elementAt(2*i+1));
		}
	}
	
	/**
	 * Assign numeric ranks to compare planes
	 */
	public void assignRanks()
	{
		// Collections.sort is stable, so cards that compare equal keep their current relative
		// order. They still get distinct, consecutive ranks.
		Collections.sort(airplanes, Airplane.bySpeed);
		// The position in the freshly sorted Vector becomes the rank. With 20 cards the ranks run
		// 0 to 19 with no gaps or repeats, and rank 0 goes to whichever card the comparator places
		// first.
		for (int i=0; i<airplanes.size(); i++)
		{
			((Airplane)airplanes.elementAt(i)).speedRank = i;
		}

		// Each sort starts from the order the previous one left. That order matters only for ties:
		// two cards equal under byRange are ranked in the speed order they already had.
		Collections.sort(airplanes, Airplane.byRange);
		for (int i=0; i<airplanes.size(); i++)
		{
			((Airplane)airplanes.elementAt(i)).rangeRank = i;
		}

		// After this last sort the deck stays in weight order until something reorders it. That is
		// why populate sorts again by model once ranking is done.
		Collections.sort(airplanes, Airplane.byWeight);
		for (int i=0; i<airplanes.size(); i++)
		{
			((Airplane)airplanes.elementAt(i)).weightRank = i;
		}
	}
	
	/**
	 * Removes random cards until the airplanes.size() == size
	 * @param size
	 */
	public void keepRandom(int size)
	{
		// Asking for more cards than the deck holds returns at once and leaves the deck unchanged.
		// Asking for exactly size() gives zero removals, and asking for 0 removes every card.
		if (size > airplanes.size()) return;
		
		// Example: 59 cards with size 20 gives 39 removals.
		int toBeRemoved = airplanes.size() - size;
		// toBeRemoved is computed once before the loop, so the number of passes stays fixed even
		// though the deck shrinks on each pass.
		for(int i = 0; i<toBeRemoved; i++)
		{
			// The bound is read again on every pass because each removal shrinks the deck. It goes
			// 59, 58, 57 and so on, so r always names a card still present. Removing uniformly
			// chosen cards one at a time leaves a uniformly random subset of the requested size,
			// in its original relative order.
			int r = new Random().nextInt(airplanes.size());
			// Vector.remove(int) closes the gap, so every later card moves down one index. The
			// next pick is then drawn over the shorter deck.
			airplanes.remove(r);
		}
	}
	
	/**
	 * Shuffles the deck by swapping random pairs of cards
	 */
	public void shuffle()
	{
		// Swaps never change the size, so an n-card deck gets 3n swaps: 60 for 20 cards. An empty
		// deck does nothing, and a one-card deck only swaps the card with itself.
		for(int i=0; i<(airplanes.size() * 3); i++) 
		{
	         // Math.random() returns a value in [0,1), so after scaling and the cast the index
	         // falls in 0..size()-1. index1 and index2 are drawn independently and may be equal,
	         // in which case the swap leaves the deck as it was.
	         int index1 =(int)(Math.random() * airplanes.size());
	         int index2 =(int)(Math.random() * airplanes.size());

	         // Holding the card from index2 before it is overwritten lets the next two writes
	         // exchange the two cards. The ranks travel with each Airplane, so shuffling leaves
	         // every card's speed, range and weight ranks unchanged.
	         Airplane temp = (Airplane) airplanes.elementAt(index2);
	         airplanes.setElementAt(airplanes.elementAt(index1),index2);
	         airplanes.setElementAt(temp,index1);
	    }
	}
}
