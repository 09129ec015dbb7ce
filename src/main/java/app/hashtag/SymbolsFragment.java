/*
 * Shows a five-column grid of built-in symbols above a text field, and lets the user copy or share
 * that field's text. onAttach stores the context. onCreateView inflates the layout, creates the
 * SymbolAdapter with this fragment as its FontPickerListener and shows the progress bar.
 * onActivityCreated then splits the built-in symbol string into FontItems, hands them to the
 * adapter and hides the bar. insertSymbol writes a symbol into the text field over the current
 * selection, and onClick copies or shares the field's text through ShareUtils and logs the action
 * to Firebase Analytics.
 */
package app.hashtag;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.priverex.textstyle.fancyfonts.R;

import java.util.ArrayList;

import app.db.FontItem;
import app.fancy.helpers.ShareUtils;
import app.fancy.listeners.FontPickerListener;

public class SymbolsFragment
extends Fragment
implements FontPickerListener,
View.OnClickListener {
    /**
     * inputField, progressBar, recyclerView and adapter stay null until onCreateView assigns them;
     * inputField is both the source for copy and share and the target of insertSymbol.
     */
    public TextInputEditText inputField;
    public ContentLoadingProgressBar progressBar;
    public RecyclerView recyclerView;
    public Context context;
    public SymbolAdapter adapter;

    /**
     * Rebuilds the whole symbol list each time it runs and hands it to the adapter that
     * onCreateView made.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Each comma-separated entry becomes one symbol in the grid
        String[] symbols = "\u2780,\u2781,\u2782,\u2783,\u2784,\u2785,\u2786,\u2787,\u2788,\u2789,\u00b7,\u00a8,\u2026,\u00a6,\u2505,\u2506,\u278a,\u278b,\u278c,\u278d,\u278e,\u278f,\u2790,\u2791,\u2792,\u2793,\u03b1,\u0250,\u03b2,\u0254,\u5350,\u2122,\u00a9,\u00ae,\u00bf,\u00a1,\u00bd,\u2153,\u2154,\u00bc,\u00be,\u215b,\u215c,\u215d,\u215e,\u2105,\u2116,\u21e8,\u275d,\u275e,\u2103,\u2203,\u2508,\u2111,\u2227,\u2220,\u2228,\u2229,\u2282,\u2283,\u222a,\u22a5,\u2200,\u039e,\u0393,\u0259,\u0258,\u03b5,\u025f,\u0265,\u026f,\u0438,\u03b7,\u2135,\u2118,\u0e4f,\u0279,\u0281,\u211c,\u044f,\u028c,\u028d,\u03bb,\u2113,\u0447,\u221e,\u03a3,\u03a0,\u2325,\u2318,\u00a2,\u20ac,\u00a3\u00a5,\u00a5,\u24b6,\u24b7,\u24b8,\u24b9,\u24ba,\u24bb,\u24bc,\u24bd,\u24be,\u24bf,\u24c0,\u24c1,\u24c2,\u24c3,\u24c4,\u24c5,\u24c6,\u24c7,\u24c8,\u24c9,\u24ca,\u24cb,\u24cc,\u24cd,\u24ce,\u24cf,\u2567,\u2568,\u2564,\u2565,\u2559,\u24d0,\u24d1,\u24d2,\u24d3,\u24d4,\u24d5,\u24d6,\u24d7,\u24d8,\u24d9,\u24da,\u24db,\u24dc,\u24dd,\u24de,\u24df,\u24e0,\u24e1,\u24e2,\u24e3,\u24e4,\u24e5,\u24e6,\u24e7,\u24e8,\u24e9,\u2552,\u2553,\u256b,\u256a,\u2518,\u30c4,\u264b,\uc6c3,\uc720,\u2297,\u2652,\u2620,\u262e,\u262f,\u2660,\u03a9,\u2664,\u2663,\u2667,\u2665,\u2661,\u2666,\u2662,\u2654,\u2655,\u265a,\u265b,\u2605,\u2606,\u272e,\u272f,\u2604,\u263e,\u263d,\u264f,\u2558,\u250c,\u256c,\u263c,\u2600,\u2601,\u2602,\u2603,\u263b,\u263a,\u06de,\u06e9,\u266c,\u2704,\u2702,\u2706,\u2709,\u2726,\u2727,\u2642,\u2640,\u263f,\u2764,\u2765,\u2766,\u2767,\u2717,\u2718,\u25a2,\u255b,\u2510,\u2500,\u253c,\u25b2,\u25b3,\u25bc,\u25bd,\u25c6,\u25c7,\u25cb,\u25ce,\u25cf,\u25ef,\u0394,\u25d5,\u25d4,\u028a,\u03df,\u10e6,\u56de,\u20aa,\u2713,\u2714,\u2715,\u2716,\u2622,\u2623,\u2624,\u2625,\u2626,\u2627,\u2628,\u2629,\u262a,\u262b,\u262c,\u262d,\u2514,\u2534,\u252c,\u251c,\u250a,\u2571,\u2572,\u2573,\u00af,\u2013,\u2014,\u2261,\u10fb,\u2591,\u2592,\u2593,\u25a4,\u25a5,\u25a6,\u25a7,\u25a8,\u25a9,\u2588,\u258c,\u2590,\u2580,\u2584,\u25e0,\u25e1,\u256d,\u256e,\u256f,\u2570,\u2502,\u2524,\u2561,\u2562,\u2556,\u2555,\u2563,\u2551,\u255d,\u255c,\u255e,\u255f,\u255a,\u2554,\u2569,\u2566,\u2560,\u2550,{,\uff61,^,\u203f,},(,),\u2671,\u2670,\u2766\u2767,\u2639,\u0457,\u0437,\u260e,\u260f,\u261a,\u261b,\u261c,\u261d,\u261e,\u261f,\u270d,\u270c,\u2668,\u2740,\u273f,\u03c8,\u2646,\u266a,\u2669,\u266b,\u2299,\u00a4,\u32a3,\u25e3,\u25e2,\u25e5,\u22bf,\u25e4,\u25b4,\u25b5,\u25b6,\u25b7,\u25b8,\u25b9,\u25ba,\u25bb,\u25be,\u25bf,\u25c0,\u25c1,\u25c2,\u25c3,\u25c4,\u25c5,\u2586,\u2587,\u25a0,\u25a1,\u3013,\u2557,\u2520,\u2528,\u252f,\u2537,\u250f,\u2513,\u2517\u251b,\u2533,\ufe43,\ufe44,\u2514\u2518,\u221f,\u300c,\u300d,\u2191,\u2193,\u2192,\u2190,\u2198,\u2199,\u2507,\ufe49,\ufe4a,\ufe4d,\ufe4e,\u256d\u256e,\u2570\u256f,*,^_^,^*^,^-^,^\ufe35^,\u2235,\u2234,\u2016,\ufe31,\ufe33,\ufe34,\ufe4f,\ufe4b,\ufe4c,\u25d0,\u25d1,\u2194,\u2195,\u25aa\u25ab,\u25ac,\u25ca,\u25e6,\u25a3,\u3043,\u25d8,\u25d9,\u25c8,\u266d,\u306e,\u3042,\uffe1,\u25d5\u203f\u25d5,\u270e,\u271f,\u0b90,\u2248,\u06e9\u06e9,..,\u06e9\u06e9\u0e51,\u0e51\u06e9\u06de\u06e9\u0e51,\u2732,\u2748,\u27b9,~.~,\u25d5\u203f-,\u3010,\u3011,\u2531,\u2532,\u2763,\u271a,\u272a,\u2723,\u2724,\u2725,\u2749,\u2743,\u2742,\u2741,\u2648,\u27b8,\u329a,\u329b,.,:,\uff9f,\u2018,\uff65,\u2554\u2557,\u2520\u2528,\u250c\u2510\u2514\u2518\u221f,\u300c\u300d\u2191\u2193,\u2199\u2640\u2642\u2507\u2505\ufe49,\ufe4a\ufe4d\ufe4e,\u256d\u256e\u2570\u256f,*^_^*,^\ufe35^\u2235,\u2234\u2016,\ufe31\ufe33,\u2764\uff61,\u25d5\u203f\u25d5\uff61,\u06e9\u06e9..,..\u06e9,\u270f,\u2710\u0e51,\u2531\u2532,\u2018\uff9f,\u25ab,\u00bb,\u00ab,\u00b6,\u2020,\u00ef,\u2022,\u00b1,\u00b0,\u2022\u0e34.\u2022,\u0b87,\u00d7,\u2711,\u2712,\u2328,\u0e51\u06e9,\u252d\u252e\u252f\u2642,\u2237,\uff03,\u263b\u250c,\u250d\u250e,\u2511\u2513,\u266d\u266b\u266a\ufeec\u0b90,\u261c\u2665\u261e,\u271e,\u2501,\u2503,\u2504,\u2509,\u250b,\u2268,\u2269,\u254f,\u2243,\u2244,\u2245,\u2246,\u2247,\u2249,\u224a,\u224b,\u224c,\u224d,\u224e,\u224f,\u2250,\u2251,\u2252,\u2253,\u2254,\u2255,\u2256,\u2257,\u2258,\u2259,\u225a,\u225b,\u225c,\u225d,\u225e,\u225f,\u2260,\u2263,\u2264,\u2265,\u2266,\u2267,\u241b,\u2421,\u241a,\u241f,\u2418,\u2420,\u2424,\u240b,\u240c,\u240d,\u240e,\u240f,\u2410,\u2411,\u2412,\u2413,\u2414,\u2415,\u2416,\u2417,\u2419,\u241c,\u241d,\u241e,\u255b\u2561,\u253d,\u253e,\u253f,\u2540,\u2541,\u2542,\u2543,\u2649,\u264a,\u264c,\u264d,\u264e,\u2650,\u2651,\u2653,\u201f,\u2020\u2021,\u2581,\u2582,\u2583,\u2585,\u2589,\u258a,\u258b,\u258d,\u258e,\u258f,\u2594,\u2595,\u25aa,x,\u25de,\u25df,\u2656,\u2657,\u2658,\u2659,\u265d,\u265e,\u265f,\u2614,\u2615,\u2616,\u2617,\u2618,\u2619,\u260a,\u260b,\u260c,\u260d,\u2574,\u2575,\u2576,\u2577,\u2578,\u2579,\u257a,\u257b,\u257c,\u257d,\u257e,\u257f,\u25b0,\u25b1,\u25c9,\u25cc,\u25cd,\u25d2,\u25d3,\u25d6,\u25d7,\u25da,\u25db,\u25dc,\u25dd,\u25e7,\u25e8,\u25e9,\u25ea,\u25eb,\u25ec,\u25ed,\u25ee,\u25ef\u25fd,\u25fe,\u25ff,\u2607,\u2608,\u2609,\u2611,\u2612,\u2613,\u2645,\u265c,\u21dc,\u21dd,\u21de,\u21df,\u21e0,\u21e1,\u21e2,\u21e3,\u2621,\u2630,\u2631,\u2632,\u2633,\u2634,\u2635,\u2636,\u2637,\u2638,\u2641,\u2643,\u2644,\u2115,\u266e,\u266f,\u00b4,\u1ffe,\u2010,\u2011,\u2012,\u2015,\u2017,\u2019,\u201a,\u201b,\u201c,\u201d,\u201e,\u210b,\u210c,\u210d,\u210e,\u210f,\u2110,\u2112,\u2114\u2024,\u2025,\u2027,\u2030,\u2031,\u2032,\u2033,\u2034,\u2035,\u2036,\u2037,\u2038,\u2039,\u203a,\u203b,\u203c,\u203d,\u203e,\u2040,\u2041,\u2042,\u2043,\u2044,\u2045,\u2046,\u2051,\u205e,\u20a0,\u20a1,\u20a2,\u20a3,\u20a4,\u20a5,\u20a6,\u20a7,\u20a8,\u20a9,\u20ab,\u20ad,\u20ae,\u20af,\u2100,\u2101,\u2102,\u2104,\u2106,\u2107,\u2108,\u2109,\u210a,\u2117,\u2119,\u211a,\u211b,\u211d,\u211e,\u211f,\u2120,\u2121,\u2123,\u2124,\u2125,\u2127,\u2128,\u2129,K,\u00c5,\u212c,\u212d,\u212e,\u212f\u2130,\u2131,\u2132,\u2133,\u2134,\u2136,\u2137,\u2138,\u214d,\u214e,\u2155,\u2156,\u2157,\u2158,\u2159,\u215a,\u215f,\u21cd,\u21ce,\u227a,\u227b,\u227c,\u227d,\u227e,\u227f,\u2280,\u220f,\u2210,\u2211,\u2213,\u2070,\u2071,\u2072,\u2073,\u2074,\u2075,\u2076,\u2077,\u2078,\u2079,\u207a,\u207b,\u207c,\u207d,\u207e,\u207f,\u2080,\u2081,\u2082,\u2083,\u2084,\u2085,\u2086,\u2087,\u2088,\u2089,\u208a,\u208b,\u208c,\u208d,\u208e,\u21e4,\u21e5,\u21e6,\u21e7,\u21e9,\u21ea,\u21f9,\u21fa,\u21fb,\u21fc,\u21fd,\u2214,\u21b6,\u2090,\u2091,\u2092,\u2093,\u2094\u2160,\u2161,\u2162,\u2163,\u2164,\u2165,\u2166,\u2167,\u2168,\u2169,\u216a,\u216b,\u216c,\u216d,\u216e,\u216f,\u2170,\u2171,\u2172,\u2173,\u2174,\u2175,\u2176,\u2177,\u2178,\u2179,\u217a,\u217b,\u217c,\u217d,\u217e,\u217f,\u21b5,\u21b7,\u2196,\u2197,\u219a,\u219b,\u219c,\u219d,\u219e,\u219f,\u21a0,\u21a1,\u21a2,\u21a3,\u21a4,\u21a5,\u21a6,\u21a7,\u21a8,\u21a9,\u21aa,\u21ab,\u21ac,\u21ad,\u21ae,\u21af,\u21b0,\u21b1,\u21b2,\u21b4,\u21b3,\u21b8,\u21b9,\u21ba,\u21bb,\u21bc,\u21bd,\u21be,\u21bf,\u21c0,\u21c1,\u21c2,\u21c3,\u21c4,\u21c5,\u21c6,\u21c7,\u21c8,\u21c9,\u21ca,\u21cb,\u21cc,\u21cf,\u21d0,\u21d1,\u21d2,\u21d3,\u21d4,\u21d5,\u21d6,\u21d7,\u21d8,\u21d9,\u21da,\u21db,\u223d,\u22a4,\u21eb,\u21ec,\u21ed,\u21ee,\u21ef,\u21f0,\u21f1,\u21f2,\u21f3,\u21f4,\u21f5,\u21f6,\u21f7,\u21f8,\u21fe,\u21ff,\u2201,\u2202,\u2204,\u2205,\u2206,\u2207,\u2208,\u2209,\u220a,\u220b,\u220c,\u220d,\u220e,\u2216,\u2217,\u2218,\u2219,\u221a,\u221b,\u221c,\u221d,\u2221,\u2222,\u2223,\u2224,\u2225,\u2226,\u222b,\u222c,\u222d,\u222e,\u222f,\u2230,\u2231,\u2232,\u2233,\u2236,\u2238,\u2239,\u223a,\u223b,\u223c,\u223f,\u2240,\u2241,\u226a,\u226b,\u226c,\u226d,\u226e,\u226f,\u2270,\u2271,\u2272,\u2273,\u2274,\u2275,\u2276,\u2277,\u2278,\u2279,\u2047,\u2048,\u2049,\u2359,\u2284,\u2285,\u2286,\u2287,\u2288,\u2289,\u228a,\u228b,\u228c,\u228d,\u228e,\u228f,\u2290,\u2291,\u2292,\u2293,\u2294,\u2295,\u2296,\u2298,\u229a,\u229b,\u229c,\u229d,\u229e,\u229f,\u22a0,\u22a1,\u22a2,\u22a6,\u2316,\u22a7,\u22a8,\u22a9,\u22aa,\u22ab,\u22ac,\u22ad,\u22ae,\u22af,\u22b0,\u22b1,\u22b2,\u22b3,\u22b4,\u22b5,\u22b6,\u22b7,\u22b8,\u22b9,\u22ba,\u22bb,\u250d,\u250e,\u2511,\u2512,\u22df,\u22e0,\u22e1,\u22e2,\u22e3,\u2313,\u22bd,\u22be,\u22c0,\u22c1,\u22c2,\u22c3,\u22c4,\u22c5,\u22c6,\u22c7,\u22c8,\u22c9,\u22ca,\u22cb,\u22cc,\u22cd,\u22ce,\u22cf,\u22d0,\u22d1,\u22d2,\u22d3,\u22d4,\u22d5,\u22d6,\u22d7,\u22d8,\u22d9,\u22da,\u22db,\u22dc,\u22dd,\u22de,\u22e4,\u22e5,\u22e6,\u22e7,\u22e8,\u22e9,\u22ea,\u22eb,\u22ec,\u22ee,\u22ef,\u22f0,\u22f1,\u22f2,\u22f3,\u22f4,\u22f5,\u22f6,\u22f7,\u22f8,\u22f9,\u22fa,\u22fb,\u22fc,\u22fd,\u22fe,\u22ff,\u2300,\u2301,\u2302,\u2303,\u2304,\u2305,\u2306,\u2307,\u2308,\u2309,\u230a,\u230b,\u230c,\u230d\u2013,\u3071,\u230e,\u2310,\u2312,\u2317,\u2319,\u231a,\u231b,\u231c,\u00aa,\u2180,\u2181,\u2182,\u2183,\u2184,\u2185,\u2422,\u2423,\u233e,\u233f,\u2340,\u2341"
                .split(",");
        // The string is split on a plain comma, so a comma can never be part of an entry, while
        // one entry may hold several characters; two commas in a row would give an empty entry,
        // and trailing empty entries are dropped by String.split.
        ArrayList<FontItem> arrayList = new ArrayList<>();
        for (String string : symbols) {
            // Every entry becomes an unlocked FontItem of type 3 whose content is the raw entry
            // text, which SymbolAdapter shows as the cell title.
            FontItem fontItem = new FontItem();
            fontItem.type = 3;
            fontItem.isLocked = false;
            fontItem.content = string;
            arrayList.add(fontItem);
        }
        // this.adapter and this.progressBar are only assigned in onCreateView, so this method must
        // run after it or it throws a NullPointerException.
        final SymbolAdapter symbolAdapter = this.adapter;
        // The list is replaced rather than merged; getItemCount reported 0 while items was null,
        // so notifyDataSetChanged is what tells the RecyclerView that the count changed and every
        // cell must be rebound.
        symbolAdapter.items = arrayList;
        symbolAdapter.notifyDataSetChanged();
        // Pairs with show() in onCreateView; ContentLoadingProgressBar may delay or briefly keep
        // the bar instead of switching it at once.
        this.progressBar.hide();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // This is the only place context is set. onCreateView, onClick and insertSymbol's callers
        // all depend on it, so it must be assigned before onCreateView runs.
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View object = layoutInflater.inflate(R.layout.fragment_all_symbols, viewGroup, false);
        this.recyclerView = (RecyclerView)object.findViewById(R.id.allSymbolsGridView);
        this.inputField = (TextInputEditText)object.findViewById(R.id.textToConvert);
        // Uses the context stored in onAttach; with 5 columns, 12 symbols would lay out as rows of
        // 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this.context, 5);
        this.recyclerView.setLayoutManager(gridLayoutManager);
        // The fragment is passed as the adapter's FontPickerListener, so that interface's
        // callbacks from the grid land in insertSymbol, onSymbolChosen or onCancel here.
        SymbolAdapter symbolAdapter = new SymbolAdapter(this);
        this.adapter = symbolAdapter;
        this.recyclerView.setAdapter(symbolAdapter);
        this.progressBar = (ContentLoadingProgressBar)object.findViewById(R.id.progress);
        // The bar stays visible until onActivityCreated has filled the adapter.
        this.progressBar.show();
        // The casts throw ClassCastException if the layout ever gives these ids to something other
        // than an ImageButton; both buttons share this fragment's onClick, which tells them apart
        // by view id.
        View copyButton = (ImageButton)object.findViewById(R.id.imageButton);
        View shareButton = (ImageButton)object.findViewById(R.id.imageButton2);
        copyButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        return object;
    }

    @Override
    public final void onClick(View view) {
        // The text is read at click time, so copy and share use whatever the field holds when the
        // button is pressed.
        if (view.getId() == R.id.imageButton) {
            Context context = this.context;
            AppCompatEditText appCompatEditText = this.inputField;
            ShareUtils.copyToClipboard(context, appCompatEditText, appCompatEditText.getText().toString());
        } else if (view.getId() == R.id.imageButton2) {
            ShareUtils.shareText(this.context, this.inputField.getText().toString());
        }
        // Analytics event for the button that was pressed
        Bundle bundle = new Bundle();
        // The analytics event is logged after the copy or share call, so if that call throws, no
        // event is sent.
        bundle.putString("bundle_name", "bundle");
        // Any view other than the copy button is logged as Share; in onCreateView only the copy
        // and share buttons get this listener, so that branch is the share button.
        if (view.getId() == R.id.imageButton) {
            bundle.putString("bundle_action", "Copy");
        } else {
            bundle.putString("bundle_action", "Share");
        }
        FirebaseAnalytics.getInstance(this.context).logEvent("decorate_nickname", bundle);
    }

    /**
     * Inserts the given string at the cursor, or over the selection in the text field; the
     * FontItem argument is not read.
     */
    @Override
    public final void insertSymbol(FontItem fontItem, String string) {
        // An empty or null text is reset to an empty string so that getText() yields an Editable
        // for the replace below.
        if (this.inputField.getText() == null || TextUtils.isEmpty(this.inputField.getText().toString())) {
            this.inputField.setText("");
        }
        // Replace the current selection (or insert at the cursor) with the chosen symbol
        int selectionStart = Math.max(this.inputField.getSelectionStart(), 0);
        int selectionEnd = Math.max(this.inputField.getSelectionEnd(), 0);
        // min and max put the range in order because a selection dragged backwards has its start
        // after its end. Example: with "abcd", start 3 and end 1, "bc" is replaced to give "a" +
        // symbol + "d"; with the cursor at 2 and nothing selected, the symbol goes between "b" and
        // "c".
        this.inputField.getText().replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), string, 0, string.length());
    }

    /**
     * Does nothing here: this callback changes neither the text field nor the grid.
     */
    @Override
    public final void onSymbolChosen(String string) {
    }

    /**
     * Does nothing here: the text field keeps whatever has already been inserted.
     */
    @Override
    public final void onCancel() {
    }
}
