/*
 * Builds a fixed catalog of symbol groups and exposes it through one shared instance; each group
 * is a list of short strings paired with an R.string constant. Creating that instance at class
 * load runs the groups field initializer. That initializer calls getGroups while the field is
 * still null, so the whole array is built once, eagerly, during construction. Callers reach the
 * catalog through getInstance and read the array from either getGroups or the public groups field.
 * Both give the same array object unless a caller replaces the field.
 */
package app.ui;

import com.priverex.textstyle.fancyfonts.R;

import java.util.Arrays;

/**
 * Final class holding the shared symbol groups. It declares no constructor, so the implicit public
 * one exists, and each instance made through it builds its own copy of the array.
 */
public final class SymbolCatalog {
    /**
     * Created during static initialization of the class, which the JVM runs once and completes
     * before any thread can use the class, so this reference is set before getInstance can run.
     */
    public static final SymbolCatalog instance = new SymbolCatalog();
    /**
     * Field initializers run inside the constructor, so getGroups finds this field at its default
     * null, builds the array, stores it and returns it, and this assignment then stores that same
     * array again. The field is public and not final, so a caller may replace it. Setting it to
     * null makes the next getGroups call build a fresh array.
     */
    public StringListHolder[] groups = getGroups();

    /**
     * Returns the shared instance held in the static field. The read happens inside a block locked
     * on the class object, and the lock is released before the value is returned.
     */
    public static SymbolCatalog getInstance() {
        SymbolCatalog symbolCatalog;
        // Locks SymbolCatalog.class, the same monitor a static synchronized method of this class
        // would use. The field read inside is final and already set, so every call returns the
        // same object.
        synchronized (SymbolCatalog.class) {
            symbolCatalog = instance;
        }
        return symbolCatalog;
    }

    /**
     * Builds the group array when the field is null; otherwise it returns the stored array
     * unchanged, so repeated calls hand back one object and never rebuild. Because a comma is the
     * only separator, no entry can contain a comma. An entry may still hold more than one char,
     * such as "ɑ:" or "tʃ" in the phonetics group, or the escaped surrogate pairs and joined
     * sequences in the hearts and popular groups. Splitting removes no duplicates, so a symbol
     * written twice stays twice. The same symbol may also sit in several groups, as "°" does in
     * both the music and weather groups.
     */
    public final StringListHolder[] getGroups() {
        // Null only during construction or after a caller has cleared the public field. In either
        // case the array below is rebuilt from the literal strings, giving new list objects with
        // the same contents.
        if (this.groups == null) {
            // Each group comes from splitting one comma-separated literal with String.split(",").
            // The result is wrapped by Arrays.asList, which gives a fixed-size list backed by the
            // split array, and paired with the R.string constant named for the group. Groups keep
            // the order written here, from symbol_name at index 0 to symbol_name_popular last, 24
            // in all. For example, the currency literal "¢,$,€,…,¤,ƒ" splits into 35 entries, with
            // "¢" at index 0 and "ƒ" at index 34. None of the literals ends in a comma, so split's
            // dropping of trailing empty strings removes nothing.
            this.groups = new StringListHolder[]{new StringListHolder(Arrays.asList("★,☆,✡,✦,✧,✩,✪,✫,✬,✭,✮,✯,✰,⁂,⁎,⁑,✢,✣,✤,✥,✱,✲,✳,✴,✵,✶,✷,✸,✹,✺,✻,✼,✽,✾,✿,❀,❁,❂,❃,❇,❈,❉,❊,❋,❄,❆,❅,⋆,≛"
                .split(",")), R.string.symbol_name), new StringListHolder(Arrays.asList("\u00a9,\u00ae,\u2122,\u2120,\u2121,\u2117,\u2031,\u2116,\u2100,\u2101,\u2105,\u2106,\u214d,\u260a,\u260e,\u260f,\u2328,\u2701,\u2702,\u2703,\u2704,\u2706,\u2707,\u2708,\u2709,\u270e,\u270f,\u2710,\u2711,\u2712,\u2030,\u00a7,\u00b6,\u270c,\u261d,\u261e,\u261b,\u261f,\u261c,\u261a"
                .split(",")), R.string.symbol_name_office), new StringListHolder(Arrays.asList("¢,$,€,£,¥,₮,৲,৳,௹,฿,៛,₠,₡,₢,₣,₤,₥,₦,₧,₨,₩,₪,₫,₭,₯,₰,₱,₲,₳,₴,₵,￥,﷼,¤,ƒ"
                .split(",")), R.string.symbol_name_currency), new StringListHolder(Arrays.asList("\u3008,\u3009,\u300a,\u300b,\u300c,\u300d,\u300e,\u300f,\u3010,\u3011,\u3014,\u3015,\ufe35,\ufe36,\ufe37,\ufe38,\ufe39,\ufe3a,\ufe3b,\ufe3c,\ufe3d,\ufe3e,\ufe3f,\ufe40,\ufe41,\ufe42,\ufe43,\ufe44,\ufe59,\ufe5a,\ufe5b,\ufe5c,\ufe5d,\ufe5e,\ufe64,\ufe65,\uff08,\uff09,\uff1c,\uff1e,\uff5b,\uff5d,\u3016,\u3017,\u3018,\u3019,\u301a,\u301b,\u00ab,\u00bb,\u2039,\u203a,\u2329,\u232a,\u3031\u0192"
                .split(",")), R.string.symbol_name_brackets), new StringListHolder(Arrays.asList("\u2654,\u2655,\u2656,\u2657,\u2658,\u2659,\u265a,\u265b,\u265c,\u265d,\u265e,\u265f,\u2664,\u2660,\u2667,\u2663,\u2661,\u2665,\u2662,\u2666"
                .split(",")), R.string.symbol_name_cards), new StringListHolder(Arrays.asList("♩,♪,♫,♬,♭,♮,♯,°,ø,؂,≠,≭"
                .split(",")), R.string.symbol_name_music), new StringListHolder(Arrays.asList("\u00b0,\u2103,\u2109,\u03df,\u2600,\u2601,\u2602,\u2603,\u2609,\u263c,\u263d,\u263e,\u2641,\u2668,\u2744,\u2745,\u2746,\u2607,\u2608,\u2604,\u338e,\u338f,\u339c,\u339d,\u339e,\u33a1,\u33c4,\u33ce,\u33d1,\u33d2,\u33d5"
                .split(",")), R.string.symbol_name_weather), new StringListHolder(Arrays.asList("\u2195,\u2196,\u2197,\u2198,\u2199,\u219a,\u219b,\u219c,\u219d,\u219e,\u219f,\u21a0,\u21a1,\u21a2,\u21a3,\u21a4,\u21a5,\u21a6,\u21a7,\u21a8,\u21a9,\u21aa,\u21ab,\u21ac,\u21ad,\u21ae,\u21af,\u21b0,\u21b1,\u21b2,\u21b3,\u21b4,\u21b6,\u21b7,\u21b8,\u21b9,\u21ba,\u21bb,\u21bc,\u21bd,\u21be,\u21bf,\u21c0,\u21c1,\u21c2,\u21c3,\u21c4,\u21c5,\u21c6,\u21c7,\u21c8,\u21c9,\u21ca,\u21cb,\u21cc,\u21cd,\u21ce,\u21cf,\u21d5,\u21d6,\u21d7,\u21d8,\u21d9,\u21da,\u21db,\u21dc,\u21dd,\u21de,\u21df,\u21e0,\u21e1,\u21e2,\u21e3,\u21e4,\u21e5,\u21e6,\u21e7,\u21e8,\u21e9,\u21ea,\u2305,\u2306,\u2324,\u23ce,\u25b6,\u2607,\u2608,\u260a,\u260b,\u260c,\u260d,\u2794,\u2798,\u2799,\u279a,\u279b,\u279c,\u279d,\u279e,\u279f,\u27a0,\u27a1,\u27a2,\u27a3,\u27a4,\u27a5,\u27a6,\u27a7,\u27a8,\u27a9,\u27aa,\u27ab,\u27ac,\u27ad,\u27ae,\u27af,\u27b1,\u27b2,\u27b3,\u27b4,\u27b5,\u27b6,\u27b7,\u27b8,\u27b9,\u27ba,\u27bb,\u27bc,\u27bd,\u27be,\u2934,\u2935,\u21b5,\u2193,\u2194,\u2190,\u2192,\u2191,\u2326,\u232b,\u2327,\u21f0,\u21eb,\u21ec,\u21ed,\u21f3,\u21ee,\u21ef,\u21f1,\u21f2,\u21f4,\u21f5,\u21f7,\u21f8,\u21f9,\u21fa,\u21d1,\u21d3,\u21fd,\u21fe,\u21ff,\u2b33,\u27ff,\u2909,\u2908,\u21fb,\u21fc,\u2b34,\u2900,\u2b35,\u2901,\u2b39,\u2914,\u2b3a,\u2915,\u2b36,\u2905,\u2b3b,\u2916,\u2b37,\u2910,\u2b3c,\u2917,\u2b3d,\u2918,\u291d,\u291e,\u291f,\u2920,\u2921,\u2922,\u2923,\u2924,\u2925,\u2926,\u292a,\u2928,\u2927,\u2929,\u292d,\u292e,\u292f,\u2930,\u2931,\u2932,\u292b,\u292c,\u2b10,\u2b0e,\u2b11,\u2b0f,\u2936,\u2937,\u2942,\u2943,\u2944,\u2b40,\u2971,\u2976,\u2978,\u2b42,\u2b48,\u2b4a,\u2975,\u2b41,\u2b47,\u2b49,\u2972,\u2b4b,\u2b4c,\u2973,\u2974,\u2946,\u2945,\u2979,\u297b,\u2b30,\u2948,\u2b3e,\u2947,\u2b32,\u27f4,\u2977,\u2b43,\u297a,\u2b44,\u2949,\u2970,\u2b3f,\u2933,\u294a,\u294b,\u294c,\u294d,\u294e,\u294f,\u2950,\u2951,\u2952,\u2953,\u2954,\u2955,\u2956,\u2957,\u2958,\u2959,\u295a,\u295b,\u295c,\u295d,\u295e,\u295f,\u2960,\u2961,\u2962,\u2964,\u2963,\u2965,\u2966,\u2968,\u2967,\u2969,\u296e,\u296f,\u296a,\u296c,\u296b,\u296d,\u290c,\u290d,\u290e,\u290f,\u2b38,\u2911,\u2b31,\u27f8,\u27f9,\u27fa,\u2902,\u2903,\u2904,\u2906,\u2907,\u290a,\u290b,\u2b45,\u2b46,\u27f0,\u27f1,\u21d0,\u21d2,\u21d4,\u21f6,\u27f5,\u27f6,\u27f7,\u2b04,\u2b00,\u2b01,\u2b02,\u2b03,\u2b05,\u2b06,\u2b07,\u2b08,\u2b09,\u2b0a,\u2b0b,\u2b0c,\u2b0d,\u27fb,\u27fc,\u2912,\u2913,\u2919,\u291a,\u291b,\u291c,\u297c,\u297d,\u297e,\u297f,\u293c,\u293d,\u293e,\u293f,\u2938,\u293a,\u2939,\u293b,\u2940,\u2941,\u27f2,\u27f3"
                .split(",")), R.string.symbol_name_arrows), new StringListHolder(Arrays.asList("\u262e,\u2638,\u2648,\u2649,\u262a,\u264a,\u264b,\u264c,\u264d,\u264e,\u264f,\u2650,\u2651,\u2652,\u2653,\u2624,\u2625,\u2627,\u2628,\u2629,\u262b,\u262c,\u262d,\u262f,\u263d,\u263e,\u2719,\u271a,\u271b,\u271c,\u271d,\u271e,\u271f,\u2020,\u22b9,\u2021,\u2641,\u2646,\u2756,\u2645,\u2720,\u2721,\u2722,\u534d,\u5350,\u3037,\u2620,\u2622,\u2623,\u2626"
                .split(",")), R.string.symbol_name_zodiac), new StringListHolder(Arrays.asList("\u2665,\u2661,\u2764,\u2765,\u2763,\u2766,\u2767,\u10d3,\u10e6,\u06f5,\u10da,\u0993,\u10da,\u2764\ufe0f\ufe0f,\ud83d\udc99,\ud83e\udde1,\ud83d\udc9a,\ud83d\udc9b,\ud83d\udc9c,\ud83d\udda4,\ud83d\udc97,\ud83d\udc93,\ud83d\udc94,\ud83d\udc9f,\ud83d\udc95,\ud83d\udc96,\u2763\ufe0f,\ud83d\udc98,\ud83d\udc9d,\ud83d\udc9e"
                .split(",")), R.string.symbol_name_hearts), new StringListHolder(Arrays.asList("\u2713,\u2714,\u2717,\u2718,\u2613,\u2228,\u221a,\u2707,\u2610,\u2611,\u2612,\u3024,\u3025"
                .split(",")), R.string.symbol_name_checkmarks), new StringListHolder(Arrays.asList("\u2640,\u2642,\u2639,\u263a,\u263b,\u263f,\u3020,\u30c5,\u30c4,\u32e1,\uc6c3,\uc720,\u00fc,\u00dc,\u062a,\u30b7,\u30c3,\u32db,\uc6c3\u035f\u031f,\ua447,\ua426,\ua420,\ua421,\ua415,\ua307,\ua308,\ua255,\ua20b,\ua20c,\ua19b,\ua19c,\ua0fc,\u2620,\u2603,\u3032,\u3034,\u03e1,\ufb62,\u2362,\u2363,\u2364,\u2365,\u2368,\u2369,\u1f43,\u1f55,\u1f63,\u0476,\u04ea,\u04eb,\u26a3,\u26a4,\u26a5,\u26a6,\u26a7,\u26a8,\u26a2"
                .split(",")), R.string.symbol_name_human), new StringListHolder(Arrays.asList("π,∞,Σ,√,∛,∜,∫,∬,∭,∮,∯,∰,∱,∲,∳,∀,∁,∂,∃,∄,∅,∆,∇,∈,∉,∊,∋,∌,∍,∎,∏,∐,∑,−,∓,∔,∕,∖,∗,∘,∙,∝,∟,∠,∡,∢,∣,∤,∥,∦,∧,∨,∩,∪,∴,∵,∶,∷,∸,∹,∺,∻,∼,∽,∾,∿,≀,≁,≂,≃,≄,≅,≆,≇,≈,≉,≊,≋,≌,≍,≎,≏,≐,≑,≒,≓,≔,≕,≖,≗,≘,≙,≚,≛,≜,≝,≞,≟,≠,≡,≢,≣,≤,≥,≦,≧,≨,≩,≪,≫,≬,≭,≮,≯,≰,≱,≲,≳,≴,≵,≶,≷,≸,≹,≺,≻,≼,≽,≾,≿,⊀,⊁,⊂,⊃,⊄,⊅,⊆,⊇,⊈,⊉,⊊,⊋,⊌,⊍,⊎,⊏,⊐,⊑,⊒,⊓,⊔,⊕,⊖,⊗,⊘,⊙,⊚,⊛,⊜,⊝,⊞,⊟,⊠,⊡,⊢,⊣,⊤,⊥,⊦,⊧,⊨,⊩,⊪,⊫,⊬,⊭,⊮,⊯,⊰,⊱,⊲,⊳,⊴,⊵,⊶,⊷,⊸,⊹,⊺,⊻,⊼,⊽,⊾,⊿,⋀,⋁,⋂,⋃,⋄,⋅,⋆,⋇,⋈,⋉,⋊,⋋,⋌,⋍,⋎,⋏,⋐,⋑,⋒,⋓,⋔,⋕,⋖,⋗,⋘,⋙,⋚,⋛,⋜,⋝,⋞,⋟,⋠,⋡,⋢,⋣,⋤,⋥,⋦,⋧,⋨,⋩,⋪,⋫,⋬,⋭,⋮,⋯,⋰,⋱,⁺,⁻,⁼,⁽,⁾,ⁿ,₊,₋,₌,₍,₎,✖,﹢,﹣,＋,－,／,＝,÷,±,×"
                .split(",")), R.string.symbol_name_maths), new StringListHolder(Arrays.asList("\u2160,\u2161,\u2162,\u2163,\u2164,\u2165,\u2166,\u2167,\u2168,\u2169,\u216a,\u216b,\u216c,\u216d,\u216e,\u216f,\u2170,\u2171,\u2172,\u2173,\u2174,\u2175,\u2176,\u2177,\u2178,\u2179,\u217a,\u217b,\u217c,\u217d,\u217e,\u217f,\u2180,\u2181,\u2182,\u2780,\u2781,\u2782,\u2783,\u2784,\u2785,\u2786,\u2787,\u2788,\u2789,\u278a,\u278b,\u278c,\u278d,\u278e,\u278f,\u2790,\u2791,\u2792,\u2793,\u24f5,\u24f6,\u24f7,\u24f8,\u24f9,\u24fa,\u24fb,\u24fc,\u24fd,\u24fe,\u24ff,\u2776,\u2777,\u2778,\u2779,\u277a,\u277b,\u277c,\u277d,\u277e,\u277f,\u2070,\u00b9,\u00b2,\u00b3,\u2074,\u2075,\u2076,\u2077,\u2078,\u2079,\u2080,\u2081,\u2082,\u2083,\u2084,\u2085,\u2086,\u2087,\u2088,\u2089,\u24ea,\u2460,\u2461,\u2462,\u2463,\u2464,\u2465,\u2466,\u2467,\u2468,\u2469,\u246a,\u246b,\u246c,\u246d,\u246e,\u246f,\u2470,\u2471,\u2472,\u2473,\u2474,\u2475,\u2476,\u2477,\u2478,\u2479,\u247a,\u247b,\u247c,\u247d,\u247e,\u247f,\u2480,\u2481,\u2482,\u2483,\u2484,\u2485,\u2486,\u2487,\u2488,\u2489,\u248a,\u248b,\u248c,\u248d,\u248e,\u248f,\u2490,\u2491,\u2492,\u2493,\u2494,\u2495,\u2496,\u2497,\u2498,\u2499,\u249a,\u249b,\u3220,\u3221,\u3222,\u3223,\u3224,\u3225,\u3226,\u3227,\u3228,\u3229,\u3280,\u3281,\u3282,\u3283,\u3284,\u3285,\u3286,\u3287,\u3288,\u3289,\uff10,\uff11,\uff12,\uff13,\uff14,\uff15,\uff16,\uff17,\uff18,\uff19,\u2071,\u2090,\u2091,\u2092,\u2093,\u2094"
                .split(",")), R.string.symbol_name_numbers), new StringListHolder(Arrays.asList("⅟,½,⅓,⅕,⅙,⅛,⅔,⅖,⅚,⅜,¾,⅗,⅝,⅞,⅘,¼,⅐,⅑,⅒,↉,%,℅,‰,‱"
                .split(",")), R.string.symbol_name_fractions), new StringListHolder(Arrays.asList("\u2300,\u2302,\u2303,\u2304,\u2305,\u2306,\u2307,\u2308,\u2309,\u230a,\u230b,\u230c,\u230d,\u230e,\u230f,\u2310,\u2311,\u2312,\u2313,\u2314,\u2315,\u2316,\u2317,\u2318,\u2319,\u231a,\u231b,\u231c,\u231d,\u231e,\u231f,\u2320,\u2321,\u2322,\u2323,\u2324,\u2325,\u2326,\u2327,\u2328,\u232b,\u232c,\u232d,\u232e,\u232f,\u2330,\u2331,\u2332,\u2333,\u2334,\u2335,\u2336,\u2337,\u2338,\u2339,\u233a,\u233b,\u233c,\u233d,\u233e,\u233f,\u2340,\u2341,\u2342,\u2343,\u2344,\u2345,\u2346,\u2347,\u2348,\u2349,\u234a,\u234b,\u234c,\u234d,\u234e,\u234f,\u2350,\u2351,\u2352,\u2353,\u2354,\u2355,\u2356,\u2357,\u2358,\u2359,\u235a,\u235b,\u235c,\u235d,\u235e,\u235f,\u2360,\u2361,\u2362,\u2363,\u2364,\u2365,\u2366,\u2367,\u2368,\u2369,\u236a,\u236b,\u236c,\u236d,\u236e,\u236f,\u2370,\u2371,\u2372,\u2373,\u2374,\u2375,\u2376,\u2377,\u2378,\u2379,\u237a,\ufe58,\ufe5d,\ufe5e,\ufe5f,\ufe61,\u3036,\u241b,\u2421,\u241a,\u241f,\u2418,\u2420,\u2424,\u240b,\u240c,\u240d,\u240e,\u240f,\u2410,\u2411,\u2412,\u2413,\u2414,\u2415,\u2416,\u2417,\u2419,\u241c,\u241d,\u241e,\u2400,\u2401,\u2402,\u2403,\u2404,\u2405,\u2406,\u2407,\u2408,\u2409,\u240a,\u2422,\u2423,\u238b,\uf8ff,\u1d34\u1d30"
                .split(",")), R.string.symbol_name_tech), new StringListHolder(Arrays.asList("❏,❐,❑,❒,▀,▁,▂,▃,▄,▅,▆,▇,▉,▊,▋,█,▌,▐,▍,▎,▏,▕,░,▒,▓,▔,▬,▢,▣,▤,▥,▦,▧,▨,▩,▪,▫,▭,▮,▯,☰,☲,☱,☴,☵,☶,☳,☷,▰,▱,◧,◨,◩,◪,◫,∎,■,□,⊞,⊟,⊠,⊡,❘,❙,❚,〓,◊,◈,◇,◆,⎔,⎚,☖,☗"
                .split(",")), R.string.symbol_name_blocks), new StringListHolder(Arrays.asList("\u25c4,\u25b2,\u25bc,\u25ba,\u25c0,\u25e3,\u25e5,\u25e4,\u25e2,\u25b6,\u25c2,\u25b4,\u25be,\u25b8,\u25c1,\u25b3,\u25bd,\u25b7,\u2206,\u2207,\u22b3,\u22b2,\u22b4,\u22b5,\u25c5,\u25bb,\u25b5,\u25bf,\u25c3,\u25b9,\u25ed,\u25ee,\u2af7,\u2af8,\u22d6,\u22d7,\u22ea,\u22eb,\u22ec,\u22ed,\u22bf,\u25ec,\u225c,\u2445"
                .split(",")), R.string.symbol_name_triangles), new StringListHolder(Arrays.asList("\u2502,\u2503,\u257d,\u257f,\u254f,\u2551,\u254e,\u2507,\ufe31,\u250a,\ufe33,\u250b,\u2506,\u2575,\u3021,\u3022,\u2579,\u257b,\u2577,\u3023,\u2630,\u2631,\u2632,\u2633,\u2634,\u2635,\u2636,\u2637,\u2261,\u2715,\u2550,\u2501,\u2500,\u254d,\u2505,\u2509,\u2504,\u2508,\u254c,\u2574,\u2576,\u2578,\u257a,\u257c,\u257e,\ufe49,\ufe4d,\ufe4a,\ufe4e,\ufe32,\u2446,\u2447,\u2448,\u2449,\u244a,\u2444,\u2440,\ufe34,\ufe4f,\ufe4c,\ufe4b,\u2573,\u2572,\u2571,\ufe36,\ufe35,\u3035,\u3034,\u3033,\u3006,`,\u141f,\u2010,\u2043,\u23af,\u3004"
                .split(",")), R.string.symbol_name_lines), new StringListHolder(Arrays.asList("◉,○,◌,◍,◎,●,◐,◑,◒,◓,◔,◕,◖,◗,❂,☢,⊗,⊙,◘,◙,◚,◛,◜,◝,◞,◟,◠,◡,◯,〇,〶,⚫,⬤,◦,∅,∘,⊕,⊖,⊘,⊚,⊛,⊜,⊝,❍,⦿"
                .split(",")), R.string.symbol_name_circles), new StringListHolder(Arrays.asList("ʌ,ɑ:,æ,e,ə,ɜ:,ɪ,i:,ɒ,ɔ:,ʊ,u:,aɪ,aʊ,eɪ,oʊ,ɔɪ,eə,ɪə,ʊə,b,d,f,g,h,j,k,l,m,n,ŋ,p,r,s,ʃ,t,tʃ,θ,ð,v,w,z,ʒ,dʒ"
                .split(",")), R.string.symbol_name_phonetics), new StringListHolder(Arrays.asList("α,β,γ,δ,ε,ζ,η,θ,ι,κ,λ,μ,ν,ξ,ο,π,ρ,ς,σ,τ,υ,φ,χ,ψ,ω,Α,Β,Γ,Δ,Ε,Ζ,Η,Θ,Ι,Κ,Λ,Μ,Ν,Ξ,Ο,Π,Ρ,Σ,Τ,Υ,Φ,Χ,Ψ,Ω"
                .split(",")), R.string.symbol_name_greeks), new StringListHolder(Arrays.asList("㊊,㊋,㊌,㊍,㊎,㊏,㊐,㊑,㊒,㊓,㊔,㊕,㊖,㊗,㊘,㊙,㊚,㊛,㊜,㊝,㊞,㊟,㊠,㊡,㊢,㊣,㊤,㊥,㊦,㊧,㊨,㊩,㊪,㊫,㊬,㊭,㊮,㊯,㊰"
                .split(",")), R.string.symbol_name_chinese), new StringListHolder(Arrays.asList("\u2661,\u2665,\u10e6,\u2765,\u2133,\u24b6,\u2112,\u06f5,\u2741,\u2740,\u2130,\u22c6,\u212c,\u24ba,\u2766,\u212f,\u21ac,\u211b,\u2110,\u27b3,\u2730,\u2131,\u2134,\u275d,\u00bb,\u1d2c,\u24be,\u24c1,\u2727,\u271e,\u2020,\u24c8,\u275e,\u0f04,\u21b3,\u24c7,\u2122,\u3010,\u24c3,\u210b,\u265b,\u263e,\u273f,\u2698,\u2605,\u3011,\u00b9,\u1d45,\u2192,\u27b5,\u2764\ufe0f,\ud83d\ude0d,\ud83d\udda4,\u2694\ufe0f,\ud83d\ude02,\ud83d\udc95,\ud83c\udfa7,\ud83c\udf39,\ud83d\udccc,\ud83c\udff3\ufe0f\u200d\ud83c\udf08,\ud83d\udc51,\ud83d\udc99,\ud83d\udc8e,\ud83d\ude0e,\u2728,\ud83d\udcbb,\u2714\ufe0f,\ud83c\udf19,\ud83e\udd23,\ud83c\udfa4,\ud83d\udc9c,\ud83c\udfae,\ud83c\udfbc,\ud83d\udc9b,\ud83d\ude0a,\ud83e\udde1,\ud83d\udcde,\ud83d\udd0a,\u2763\ufe0f,\ud83d\udcab,\ud83d\udc96,\ud83e\udd29,\ud83d\udc9e,\u2615\ufe0f,\ud83d\udc94,\u269c\ufe0f,\ud83c\udf38,\ud83d\udd2a,\u26a0\ufe0f,\ud83d\ude2d"
                .split(",")), R.string.symbol_name_popular)};
        }
        // Returns the field rather than a local, so every caller gets the array the groups field
        // holds. A change a caller makes to one of its elements is therefore seen by all later
        // callers.
        return this.groups;
    }
}
