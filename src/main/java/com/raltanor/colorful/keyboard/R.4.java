package com.raltanor.colorful.keyboard;

public final class R 
{

	public static final class styleable {

		private styleable() {}

		public static int[] circleview = { 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9, 0x7f0400ea };

		public static int Keyboard[] = { 0x7f0402f4, 0x7f0402f6, 0x7f0402f7, 0x7f0402f9, 0x7f0402fa, 0x7f0402fb, 0x7f0402fc, 0x7f0402fd, 0x7f0402fe, 0x7f0402ff,
				0x7f040300, 0x7f040301, 0x7f040302, 0x7f040303, 0x7f040304, 0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308, 0x7f040309, 0x7f04030a, 0x7f04030b,
				0x7f04030d, 0x7f04030e, 0x7f040310, 0x7f040311, 0x7f040312, 0x7f040314, 0x7f040315, 0x7f040316, 0x7f040317, 0x7f040318, 0x7f040319, 0x7f04031a,
				0x7f04031b, 0x7f04031d, 0x7f04031e, 0x7f040321, 0x7f040324, 0x7f040325 };

		public static int KeyboardView[] = { 0x7f0402d4, 0x7f04036e, 0x7f040375, 0x7f04037d, 0x7f04037e, 0x7f04038a, 0x7f040391, 0x7f04060c, 0x7f04060d,
				0x7f040632, 0x7f040634, 0x7f040637, 0x7f04073c };

		public static int Keyboard_Key[] = { 0x7f040036, 0x7f04006d, 0x7f040097, 0x7f0402d5, 0x7f04036d, 0x7f04036f, 0x7f040370, 0x7f040371, 0x7f040372,
				0x7f040373, 0x7f040374, 0x7f040376, 0x7f040377, 0x7f040378, 0x7f040379, 0x7f04037a, 0x7f04037b, 0x7f04037c, 0x7f040386, 0x7f040387, 0x7f040388, 0x7f040389,
				0x7f04038b, 0x7f04038c, 0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040390, 0x7f040392, 0x7f040393, 0x7f040394, 0x7f04046c, 0x7f040483, 0x7f040746, 0x7f040747 };

		public static int MainKeyboardView[] = { 0x7f040380, 0x7f040381, 0x7f040382, 0x7f040383, 0x7f040384, 0x7f040385 };

		public static int MaterialSearchView[] = { 0x01010098, 0x0101009a, 0x01010150, 0x01010220, 0x7f04058f, 0x7f040590, 0x7f040591, 0x7f040595, 0x7f040596, 0x7f040598 };

		public static int MaterialTabHost[] = { 0x7f040005, 0x7f0402df, 0x7f0402f5, 0x7f04045f, 0x7f0406b7 };

		public static int ProgressWheel[] = { 0x7f04042a, 0x7f04042b, 0x7f04042c, 0x7f04042d, 0x7f04042e, 0x7f04042f, 0x7f040430, 0x7f040431, 0x7f040432,
				0x7f040433 };

		public static int RainbowTextView[] = { 0x7f04018d, 0x7f04018e };

		public static int RayLayout[] = { 0x7f0403f1 };

		public static int RippleView[] = { 0x7f04057e, 0x7f04057f, 0x7f040580, 0x7f040581, 0x7f040582, 0x7f040583, 0x7f040584, 0x7f040585, 0x7f040586,
				0x7f040587 };

		public static int SlidingTabLayout[] = { 0x7f0405fa, 0x7f0405fb, 0x7f0405fc, 0x7f0405fd, 0x7f0405fe, 0x7f0405ff, 0x7f040600, 0x7f040601, 0x7f040602,
				0x7f040603, 0x7f040604, 0x7f040605 };

		public static int TabLayout[] = { 0x7f04065d, 0x7f04065e, 0x7f04065f, 0x7f040660, 0x7f040661, 0x7f040662, 0x7f040663, 0x7f040664, 0x7f040665, 0x7f040666,
				0x7f040667, 0x7f040668, 0x7f040669, 0x7f04066a, 0x7f04066b, 0x7f04066c, 0x7f04066d, 0x7f04066e, 0x7f04066f, 0x7f040670, 0x7f040671, 0x7f040672, 0x7f040674,
				0x7f040675, 0x7f040677, 0x7f040678, 0x7f040679, 0x7f04067a, 0x7f04067b, 0x7f04067c, 0x7f04067d, 0x7f04067e, 0x7f04067f, 0x7f040680, 0x7f040681, 0x7f040682,
				0x7f040683, 0x7f040684, 0x7f040685, 0x7f040686 };

		public static int TemplateView[] = { 0x7f0402d9 };

		public static int[] VibeVideoView = { 0x7f040006, 0x7f040069, 0x7f0402db, 0x7f0405a8 };

		public static int ViewPagerIndicator[] = { 0x7f040749, 0x7f04074a, 0x7f04074b, 0x7f04074c, 0x7f04074d, 0x7f04074e };

	}

	public static final class xml {

		public static int arabic_default_querty3key7 = 0x7f160000;

		public static int arabic_default_querty7 = 0x7f160001;

		public static int belarusian_default_querty0 = 0x7f160002;

		public static int belarusian_default_querty3key0 = 0x7f160003;

		public static int bulgarian_default_querty3key4 = 0x7f160004;

		public static int bulgarian_default_querty4 = 0x7f160005;

		public static int caps_arabic_default_querty3key7 = 0x7f160006;

		public static int caps_arabic_default_querty7 = 0x7f160007;

		public static int caps_belarusian_default_querty0 = 0x7f160008;

		public static int caps_belarusian_default_querty3key0 = 0x7f160009;

		public static int caps_bulgarian_default_querty3key4 = 0x7f16000a;

		public static int caps_bulgarian_default_querty4 = 0x7f16000b;

		public static int caps_catalan_default_querty12 = 0x7f16000c;

		public static int caps_catalan_default_querty3key12 = 0x7f16000d;

		public static int caps_chai1_default_querty36 = 0x7f16000e;

		public static int caps_chai1_default_querty3key36 = 0x7f16000f;

		public static int caps_chai2_default_querty38 = 0x7f160010;

		public static int caps_chai2_default_querty3key38 = 0x7f160011;

		public static int caps_chai3_default_querty3key44 = 0x7f160012;

		public static int caps_chai3_default_querty44 = 0x7f160013;

		public static int caps_croatian_default_querty17 = 0x7f160014;

		public static int caps_croatian_default_querty3key17 = 0x7f160015;

		public static int caps_czech_default_querty3key41 = 0x7f160016;

		public static int caps_czech_default_querty41 = 0x7f160017;

		public static int caps_danish_default_querty13 = 0x7f160018;

		public static int caps_danish_default_querty3key13 = 0x7f160019;

		public static int caps_dutch1_default_querty3key43 = 0x7f16001a;

		public static int caps_dutch1_default_querty43 = 0x7f16001b;

		public static int caps_dutch_default_querty23 = 0x7f16001c;

		public static int caps_dutch_default_querty3key23 = 0x7f16001d;

		public static int caps_eng_default_querty0 = 0x7f16001e;

		public static int caps_eng_default_querty1 = 0x7f16001f;

		public static int caps_eng_default_querty2 = 0x7f160020;

		public static int caps_eng_default_querty3key0 = 0x7f160021;

		public static int caps_eng_default_querty3key1 = 0x7f160022;

		public static int caps_eng_default_querty3key2 = 0x7f160023;

		public static int caps_eng_default_querty3key_email = 0x7f160024;

		public static int caps_eng_default_querty_email = 0x7f160025;

		public static int caps_eng_gap_default_querty = 0x7f160026;

		public static int caps_eng_left_default_querty = 0x7f160027;

		public static int caps_eng_right_default_querty = 0x7f160028;

		public static int caps_estonian_default_querty0 = 0x7f160029;

		public static int caps_estonian_default_querty3key0 = 0x7f16002a;

		public static int caps_finnish_default_querty29 = 0x7f16002b;

		public static int caps_finnish_default_querty3key29 = 0x7f16002c;

		public static int caps_french_default_querty16 = 0x7f16002d;

		public static int caps_french_default_querty3key16 = 0x7f16002e;

		public static int caps_georgian_default_querty10 = 0x7f16002f;

		public static int caps_german_default_querty14 = 0x7f160030;

		public static int caps_german_default_querty3key14 = 0x7f160031;

		public static int caps_greek_default_querty3 = 0x7f160032;

		public static int caps_greek_default_querty3key3 = 0x7f160033;

		public static int caps_hebrew_default_querty3key9 = 0x7f160034;

		public static int caps_hebrew_default_querty9 = 0x7f160035;

		public static int caps_hindi_default_querty8 = 0x7f160036;

		public static int caps_hun_default_querty21 = 0x7f160037;

		public static int caps_hun_default_querty3key21 = 0x7f160038;

		public static int caps_icelandic_default_querty0 = 0x7f160039;

		public static int caps_icelandic_default_querty3key0 = 0x7f16003a;

		public static int caps_italian_default_querty19 = 0x7f16003b;

		public static int caps_italian_default_querty3key19 = 0x7f16003c;

		public static int caps_japanese_default_querty39 = 0x7f16003d;

		public static int caps_japanese_default_querty3key39 = 0x7f16003e;

		public static int caps_kirghiz_default_querty0 = 0x7f16003f;

		public static int caps_kirghiz_default_querty3key0 = 0x7f160040;

		public static int caps_korean1_default_querty3key45 = 0x7f160041;

		public static int caps_korean1_default_querty45 = 0x7f160042;

		public static int caps_korean_default_querty11 = 0x7f160043;

		public static int caps_korean_default_querty3key11 = 0x7f160044;

		public static int caps_latvian_default_querty0 = 0x7f160045;

		public static int caps_latvian_default_querty3key0 = 0x7f160046;

		public static int caps_lithu_default_querty20 = 0x7f160047;

		public static int caps_lithu_default_querty3key20 = 0x7f160048;

		public static int caps_macedonain_default_querty0 = 0x7f160049;

		public static int caps_macedonain_default_querty3key0 = 0x7f16004a;

		public static int caps_malay_default_querty22 = 0x7f16004b;

		public static int caps_malay_default_querty3key22 = 0x7f16004c;

		public static int caps_norwe_default_querty24 = 0x7f16004d;

		public static int caps_norwe_default_querty3key24 = 0x7f16004e;

		public static int caps_persian_default_querty34 = 0x7f16004f;

		public static int caps_persian_default_querty3key34 = 0x7f160050;

		public static int caps_polish_default_querty25 = 0x7f160051;

		public static int caps_polish_default_querty3key25 = 0x7f160052;

		public static int caps_portug_default_querty26 = 0x7f160053;

		public static int caps_portug_default_querty3key26 = 0x7f160054;

		public static int caps_roman_default_querty27 = 0x7f160055;

		public static int caps_roman_default_querty3key27 = 0x7f160056;

		public static int caps_russian_default_querty3key5 = 0x7f160057;

		public static int caps_russian_default_querty5 = 0x7f160058;

		public static int caps_serbian_default_querty33 = 0x7f160059;

		public static int caps_serbian_default_querty3key33 = 0x7f16005a;

		public static int caps_slovak_default_querty28 = 0x7f16005b;

		public static int caps_slovak_default_querty3key28 = 0x7f16005c;

		public static int caps_spanish_default_querty15 = 0x7f16005d;

		public static int caps_spanish_default_querty3key15 = 0x7f16005e;

		public static int caps_swedish_default_querty30 = 0x7f16005f;

		public static int caps_swedish_default_querty3key30 = 0x7f160060;

		public static int caps_tagalog_default_querty31 = 0x7f160061;

		public static int caps_tagalog_default_querty3key31 = 0x7f160062;

		public static int caps_thai_default_querty35 = 0x7f160063;

		public static int caps_thai_default_querty3key35 = 0x7f160064;

		public static int caps_turkish_default_querty37 = 0x7f160065;

		public static int caps_turkish_default_querty3key37 = 0x7f160066;

		public static int caps_turkishfkey_default_querty3key42 = 0x7f160067;

		public static int caps_turkishfkey_default_querty42 = 0x7f160068;

		public static int caps_ukrai_default_querty32 = 0x7f160069;

		public static int caps_ukrai_default_querty3key32 = 0x7f16006a;

		public static int caps_urdu_default_querty3key6 = 0x7f16006b;

		public static int caps_urdu_default_querty6 = 0x7f16006c;

		public static int caps_viet_default_querty3key40 = 0x7f16006d;

		public static int caps_viet_default_querty40 = 0x7f16006e;

		public static int capson_arabic_default_querty3key7 = 0x7f16006f;

		public static int capson_arabic_default_querty7 = 0x7f160070;

		public static int capson_belarusian_default_querty0 = 0x7f160071;

		public static int capson_belarusian_default_querty3key0 = 0x7f160072;

		public static int capson_bulgarian_default_querty3key4 = 0x7f160073;

		public static int capson_bulgarian_default_querty4 = 0x7f160074;

		public static int capson_catalan_default_querty12 = 0x7f160075;

		public static int capson_catalan_default_querty3key12 = 0x7f160076;

		public static int capson_chai1_default_querty36 = 0x7f160077;

		public static int capson_chai1_default_querty3key36 = 0x7f160078;

		public static int capson_chai2_default_querty38 = 0x7f160079;

		public static int capson_chai2_default_querty3key38 = 0x7f16007a;

		public static int capson_chai3_default_querty3key44 = 0x7f16007b;

		public static int capson_chai3_default_querty44 = 0x7f16007c;

		public static int capson_croatian_default_querty17 = 0x7f16007d;

		public static int capson_croatian_default_querty3key17 = 0x7f16007e;

		public static int capson_czech_default_querty3key41 = 0x7f16007f;

		public static int capson_czech_default_querty41 = 0x7f160080;

		public static int capson_danish_default_querty13 = 0x7f160081;

		public static int capson_danish_default_querty3key13 = 0x7f160082;

		public static int capson_dutch1_default_querty3key43 = 0x7f160083;

		public static int capson_dutch1_default_querty43 = 0x7f160084;

		public static int capson_dutch_default_querty23 = 0x7f160085;

		public static int capson_dutch_default_querty3key23 = 0x7f160086;

		public static int capson_eng_default_querty0 = 0x7f160087;

		public static int capson_eng_default_querty1 = 0x7f160088;

		public static int capson_eng_default_querty2 = 0x7f160089;

		public static int capson_eng_default_querty3key0 = 0x7f16008a;

		public static int capson_eng_default_querty3key1 = 0x7f16008b;

		public static int capson_eng_default_querty3key2 = 0x7f16008c;

		public static int capson_eng_default_querty3key_email = 0x7f16008d;

		public static int capson_eng_default_querty_email = 0x7f16008e;

		public static int capson_eng_gap_default_querty = 0x7f16008f;

		public static int capson_eng_left_default_querty = 0x7f160090;

		public static int capson_eng_right_default_querty = 0x7f160091;

		public static int capson_estonian_default_querty0 = 0x7f160092;

		public static int capson_estonian_default_querty3key0 = 0x7f160093;

		public static int capson_finnish_default_querty29 = 0x7f160094;

		public static int capson_finnish_default_querty3key29 = 0x7f160095;

		public static int capson_french_default_querty16 = 0x7f160096;

		public static int capson_french_default_querty3key16 = 0x7f160097;

		public static int capson_georgian_default_querty10 = 0x7f160098;

		public static int capson_german_default_querty14 = 0x7f160099;

		public static int capson_german_default_querty3key14 = 0x7f16009a;

		public static int capson_greek_default_querty3 = 0x7f16009b;

		public static int capson_greek_default_querty3key3 = 0x7f16009c;

		public static int capson_hebrew_default_querty3key9 = 0x7f16009d;

		public static int capson_hebrew_default_querty9 = 0x7f16009e;

		public static int capson_hindi_default_querty8 = 0x7f16009f;

		public static int capson_hun_default_querty21 = 0x7f1600a0;

		public static int capson_hun_default_querty3key21 = 0x7f1600a1;

		public static int capson_icelandic_default_querty0 = 0x7f1600a2;

		public static int capson_icelandic_default_querty3key0 = 0x7f1600a3;

		public static int capson_italian_default_querty19 = 0x7f1600a4;

		public static int capson_italian_default_querty3key19 = 0x7f1600a5;

		public static int capson_japanese_default_querty39 = 0x7f1600a6;

		public static int capson_japanese_default_querty3key39 = 0x7f1600a7;

		public static int capson_kirghiz_default_querty0 = 0x7f1600a8;

		public static int capson_kirghiz_default_querty3key0 = 0x7f1600a9;

		public static int capson_korean1_default_querty3key45 = 0x7f1600aa;

		public static int capson_korean1_default_querty45 = 0x7f1600ab;

		public static int capson_korean_default_querty11 = 0x7f1600ac;

		public static int capson_korean_default_querty3key11 = 0x7f1600ad;

		public static int capson_latvian_default_querty0 = 0x7f1600ae;

		public static int capson_latvian_default_querty3key0 = 0x7f1600af;

		public static int capson_lithu_default_querty20 = 0x7f1600b0;

		public static int capson_lithu_default_querty3key20 = 0x7f1600b1;

		public static int capson_macedonain_default_querty0 = 0x7f1600b2;

		public static int capson_macedonain_default_querty3key0 = 0x7f1600b3;

		public static int capson_malay_default_querty22 = 0x7f1600b4;

		public static int capson_malay_default_querty3key22 = 0x7f1600b5;

		public static int capson_norwe_default_querty24 = 0x7f1600b6;

		public static int capson_norwe_default_querty3key24 = 0x7f1600b7;

		public static int capson_persian_default_querty34 = 0x7f1600b8;

		public static int capson_persian_default_querty3key34 = 0x7f1600b9;

		public static int capson_polish_default_querty25 = 0x7f1600ba;

		public static int capson_polish_default_querty3key25 = 0x7f1600bb;

		public static int capson_portug_default_querty26 = 0x7f1600bc;

		public static int capson_portug_default_querty3key26 = 0x7f1600bd;

		public static int capson_roman_default_querty27 = 0x7f1600be;

		public static int capson_roman_default_querty3key27 = 0x7f1600bf;

		public static int capson_russian_default_querty3key5 = 0x7f1600c0;

		public static int capson_russian_default_querty5 = 0x7f1600c1;

		public static int capson_serbian_default_querty33 = 0x7f1600c2;

		public static int capson_serbian_default_querty3key33 = 0x7f1600c3;

		public static int capson_slovak_default_querty28 = 0x7f1600c4;

		public static int capson_slovak_default_querty3key28 = 0x7f1600c5;

		public static int capson_spanish_default_querty15 = 0x7f1600c6;

		public static int capson_spanish_default_querty3key15 = 0x7f1600c7;

		public static int capson_swedish_default_querty30 = 0x7f1600c8;

		public static int capson_swedish_default_querty3key30 = 0x7f1600c9;

		public static int capson_tagalog_default_querty31 = 0x7f1600ca;

		public static int capson_tagalog_default_querty3key31 = 0x7f1600cb;

		public static int capson_thai_default_querty35 = 0x7f1600cc;

		public static int capson_thai_default_querty3key35 = 0x7f1600cd;

		public static int capson_turkish_default_querty37 = 0x7f1600ce;

		public static int capson_turkish_default_querty3key37 = 0x7f1600cf;

		public static int capson_turkishfkey_default_querty3key42 = 0x7f1600d0;

		public static int capson_turkishfkey_default_querty42 = 0x7f1600d1;

		public static int capson_ukrai_default_querty32 = 0x7f1600d2;

		public static int capson_ukrai_default_querty3key32 = 0x7f1600d3;

		public static int capson_urdu_default_querty3key6 = 0x7f1600d4;

		public static int capson_urdu_default_querty6 = 0x7f1600d5;

		public static int capson_viet_default_querty3key40 = 0x7f1600d6;

		public static int capson_viet_default_querty40 = 0x7f1600d7;

		public static int catalan_default_querty12 = 0x7f1600d8;

		public static int catalan_default_querty3key12 = 0x7f1600d9;

		public static int chai1_default_querty36 = 0x7f1600da;

		public static int chai1_default_querty3key36 = 0x7f1600db;

		public static int chai2_default_querty38 = 0x7f1600dc;

		public static int chai2_default_querty3key38 = 0x7f1600dd;

		public static int chai3_default_querty3key44 = 0x7f1600de;

		public static int chai3_default_querty44 = 0x7f1600df;

		public static int croatian_default_querty17 = 0x7f1600e1;

		public static int croatian_default_querty3key17 = 0x7f1600e2;

		public static int czech_default_querty3key41 = 0x7f1600e3;

		public static int czech_default_querty41 = 0x7f1600e4;

		public static int danish_default_querty13 = 0x7f1600e5;

		public static int danish_default_querty3key13 = 0x7f1600e6;

		public static int dutch1_default_querty3key43 = 0x7f1600e7;

		public static int dutch1_default_querty43 = 0x7f1600e8;

		public static int dutch_default_querty23 = 0x7f1600e9;

		public static int dutch_default_querty3key23 = 0x7f1600ea;

		public static int eng_default_querty0 = 0x7f1600eb;

		public static int eng_default_querty1 = 0x7f1600ec;

		public static int eng_default_querty2 = 0x7f1600ed;

		public static int eng_default_querty3key0 = 0x7f1600ee;

		public static int eng_default_querty3key1 = 0x7f1600ef;

		public static int eng_default_querty3key2 = 0x7f1600f0;

		public static int eng_default_querty3key_email = 0x7f1600f1;

		public static int eng_default_querty_email = 0x7f1600f2;

		public static int eng_gap_default_querty = 0x7f1600f3;

		public static int eng_left_default_querty = 0x7f1600f4;

		public static int eng_right_default_querty = 0x7f1600f5;

		public static int english_autotext = 0x7f1600f6;

		public static int english_dictionaries = 0x7f1600f7;

		public static int estonian_default_querty0 = 0x7f1600f8;

		public static int estonian_default_querty3key0 = 0x7f1600f9;

		public static int finnish_default_querty29 = 0x7f1600fa;

		public static int finnish_default_querty3key29 = 0x7f1600fb;

		public static int french_default_querty16 = 0x7f1600fc;

		public static int french_default_querty3key16 = 0x7f1600fd;

		public static int georgian_default_querty10 = 0x7f1600ff;

		public static int georgian_default_querty3key10 = 0x7f160100;

		public static int german_default_querty14 = 0x7f160101;

		public static int german_default_querty3key14 = 0x7f160102;

		public static int greek_default_querty3 = 0x7f160104;

		public static int greek_default_querty3key3 = 0x7f160105;

		public static int hebrew_default_querty3key9 = 0x7f160106;

		public static int hebrew_default_querty9 = 0x7f160107;

		public static int hindi_default_querty8 = 0x7f160108;

		public static int hun_default_querty21 = 0x7f160109;

		public static int hun_default_querty3key21 = 0x7f16010a;

		public static int icelandic_default_querty0 = 0x7f16010b;

		public static int icelandic_default_querty3key0 = 0x7f16010c;

		public static int italian_default_querty19 = 0x7f16010e;

		public static int italian_default_querty3key19 = 0x7f16010f;

		public static int japanese_default_querty39 = 0x7f160110;

		public static int japanese_default_querty3key39 = 0x7f160111;

		public static int kirghiz_default_querty0 = 0x7f160112;

		public static int kirghiz_default_querty3key0 = 0x7f160113;

		public static int korean1_default_querty3key45 = 0x7f160114;
	}
}
