/*
 * Builds an information screen for one card type. onCreate inflates a single layout that holds
 * every card's panel, reads the "type" string from the launching intent, and in one if-else chain
 * sets the heading text, reveals that card's panel and enables link taps on that panel's text
 * views. The toolbar is configured last, whatever the type, and its back arrow routes through
 * onClick to finish the activity. No state outlives onCreate apart from the stored type string.
 */
package com.selridex.myaccount;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ArrowPosition;
import app.resources.DrawableRes;
import app.resources.ResourceIdsPrimary;

/**
 * Shows the information panel for one garvoria type, chosen by the "type" intent extra. Only the
 * matching layout is made visible here; the others keep the visibility their layout file gives
 * them. An unmatched type leaves the title text unchanged.
 */
public final class MyRaildCardInfoActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Starts as an empty string so it is never null; onCreate overwrites it with String.valueOf of
     * the extra, which turns an absent "type" into the text null, and that text matches no branch.
     */
    private String garvoriaType = "";

    /**
     * Only the toolbar's navigation arrow registers this listener, at the end of onCreate, so any
     * click that arrives here closes this activity.
     */
    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call; leaving it out makes the framework throw once
        // onCreate returns.
        super.onCreate(savedInstanceState);
        // The content view has to be set before the lookups below; findViewById searches this
        // inflated hierarchy and would return null without it.
        setContentView(ArrowPosition.activity_my_garvoria_info);
        // Every panel and the title are looked up before the type is known, though each branch
        // uses at most one panel; the toolbar and title are used unconditionally, so the layout
        // must contain them.
        Toolbar toolbar = findViewById(ResourceIdsPrimary.toolbar);
        ConstraintLayout layout_garvoria1625 = findViewById(ResourceIdsPrimary.layout_garvoria1625);
        TextView rail_card_title = findViewById(ResourceIdsPrimary.rail_card_title);
        ConstraintLayout layout_saver1617 = findViewById(ResourceIdsPrimary.layout_saver1617);
        ConstraintLayout layout_garvoria1625R = findViewById(ResourceIdsPrimary.layout_garvoria1625R);
        ConstraintLayout layout_garvoria_2630 = findViewById(ResourceIdsPrimary.layout_garvoria_2630);
        ConstraintLayout layout_garvoria_D_C = findViewById(ResourceIdsPrimary.layout_garvoria_D_C);
        ConstraintLayout layout_garvoria_NW = findViewById(ResourceIdsPrimary.layout_garvoria_NW);
        ConstraintLayout layout_garvoria_FN = findViewById(ResourceIdsPrimary.layout_garvoria_FN);
        ConstraintLayout layout_garvoria_senior = findViewById(ResourceIdsPrimary.layout_garvoria_senior);


        // Concatenating a null extra yields the text null instead of throwing, so this line runs
        // even when the intent carries no extras; the result only goes to standard output.
        String nAme = "datahere" + getIntent().getStringExtra("type");
        System.out.println(nAme);



        // getExtras() is null when the activity was started with no extras at all; then no title
        // or panel is set and only the toolbar set-up below runs. Extras without a "type" key pass
        // this check and fall through every branch instead.
        if (getIntent().getExtras() != null ) {

            garvoriaType = String.valueOf(getIntent().getStringExtra("type"));

            // Matching is exact and case-sensitive, and calling equals on garvoriaType cannot
            // throw, since String.valueOf never returns null.
            if (garvoriaType.equals("garvoriaTwoTogether")) {
                // Headings are literal strings in code, so renaming a card means editing its
                // branch here.
                rail_card_title.setText("Two Together Garvoria");
                // The Two Together panel reuses the views named garvoria1625. The 16-25 branch
                // uses the garvoria1625R set instead.
                layout_garvoria1625.setVisibility(View.VISIBLE);
                // Each lookup inside a branch assumes the id exists in the inflated layout; if it
                // did not, the call on the result would throw a NullPointerException.
                TextView tv_chargebycost_garvoria1625 = findViewById(ResourceIdsPrimary.tv_chargebycost_garvoria1625);
                // LinkMovementMethod lets taps on link spans inside the text reach their targets;
                // without it the links still render but do nothing when tapped.
                tv_chargebycost_garvoria1625.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_legibility_garvoria1625 = findViewById(ResourceIdsPrimary.tv_legibility_garvoria1625);
                tv_legibility_garvoria1625.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_garvoria1625 =  findViewById(ResourceIdsPrimary.tv_howland_garvoria1625);
                tv_howland_garvoria1625.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_reliable_garvoria1625 = findViewById(ResourceIdsPrimary.tv_reliable_garvoria1625);
                tv_reliable_garvoria1625.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals("garvoriaSenior")) {
                rail_card_title.setText("Senior Garvoria");
                layout_garvoria_senior.setVisibility(View.VISIBLE);
                TextView tv_chargebycost_garvoria_senior = findViewById(ResourceIdsPrimary.tv_chargebycost_garvoria_senior);
                tv_chargebycost_garvoria_senior.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_garvoria_senior = findViewById(ResourceIdsPrimary.tv_howland_garvoria_senior);
                tv_howland_garvoria_senior.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_collectionroutes_garvoria_senior = findViewById(ResourceIdsPrimary.tv_collectionroutes_garvoria_senior);
                tv_collectionroutes_garvoria_senior.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_contracts_senior = findViewById(ResourceIdsPrimary.tv_contracts_senior);
                tv_contracts_senior.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_reliable_garvoria_senior = findViewById(ResourceIdsPrimary.tv_reliable_garvoria_senior);
                tv_reliable_garvoria_senior.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals("garvoriaFamilyFriends")) {
                rail_card_title.setText("Family & Friends Garvoria");
                // The Family & Friends panel and its text views all carry the FN suffix.
                layout_garvoria_FN.setVisibility(View.VISIBLE);
                TextView tv_boundarychanged_garvoria_FN = findViewById(ResourceIdsPrimary.tv_boundarychanged_garvoria_FN);
                tv_boundarychanged_garvoria_FN.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_suspicionofmalpractice_garvoria_FN = findViewById(ResourceIdsPrimary.tv_suspicionofmalpractice_garvoria_FN);
                tv_suspicionofmalpractice_garvoria_FN.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_finerules_garvoria_FN = findViewById(ResourceIdsPrimary.tv_finerules_garvoria_FN);
                tv_finerules_garvoria_FN.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_buyalist_garvoria_FN = findViewById(ResourceIdsPrimary.tv_buyalist_garvoria_FN);
                tv_buyalist_garvoria_FN.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals("garvoria1625")) {
                rail_card_title.setText("16-25 Garvoria");
                // Uses the R-suffixed layout, not the one named garvoria1625 that Two Together
                // shows.
                layout_garvoria1625R.setVisibility(View.VISIBLE);
                TextView tv_chargebycost_garvoria1625R = findViewById(ResourceIdsPrimary.tv_chargebycost_garvoria1625R);
                tv_chargebycost_garvoria1625R.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_suspicionofmalpractice_garvoria1625R = findViewById(ResourceIdsPrimary.tv_suspicionofmalpractice_garvoria1625R);
                tv_suspicionofmalpractice_garvoria1625R.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_garvoria1625R = findViewById(ResourceIdsPrimary.tv_howland_garvoria1625R);
                tv_howland_garvoria1625R.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_miscellaneousrules_garvoria1625R = findViewById(ResourceIdsPrimary.tv_miscellaneousrules_garvoria1625R);
                tv_miscellaneousrules_garvoria1625R.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (garvoriaType.equals("garvoriaNetwork")) {
                rail_card_title.setText("Network Garvoria");
                // The Network panel enables links on six text views, the most of any branch.
                layout_garvoria_NW.setVisibility(View.VISIBLE);
                TextView tv_refer_to_operator_NW = findViewById(ResourceIdsPrimary.tv_refer_to_operator_NW);
                tv_refer_to_operator_NW.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_garvoria_NW = findViewById(ResourceIdsPrimary.tv_howland_garvoria_NW);
                tv_howland_garvoria_NW.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_reliablerailcard_NW = findViewById(ResourceIdsPrimary.tv_reliablerailcard_NW);
                tv_reliablerailcard_NW.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_recollectionroutes_NW = findViewById(ResourceIdsPrimary.tv_recollectionroutes_NW);
                tv_recollectionroutes_NW.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_miscellaneousrules_NW = findViewById(ResourceIdsPrimary.tv_miscellaneousrules_NW);
                tv_miscellaneousrules_NW.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_buyalist_NW = findViewById(ResourceIdsPrimary.tv_buyalist_NW);
                tv_buyalist_NW.setMovementMethod(LinkMovementMethod.getInstance());


            } else if (garvoriaType.equals("obteza630")) {
                // The key obteza630 is the one that selects the 26-30 heading and the
                // layout_garvoria_2630 panel.
                rail_card_title.setText("26-30 Garvoria");
                layout_garvoria_2630.setVisibility(View.VISIBLE);
                TextView tv_refer_to_operator_2630 = findViewById(ResourceIdsPrimary.tv_refer_to_operator_2630);
                tv_refer_to_operator_2630.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_garvoria_2630 = findViewById(ResourceIdsPrimary.tv_howland_garvoria_2630);
                tv_howland_garvoria_2630.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_reliablerailcard_2630 = findViewById(ResourceIdsPrimary.tv_reliablerailcard_2630);
                tv_reliablerailcard_2630.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_buyalist_2630 = findViewById(ResourceIdsPrimary.tv_buyalist_2630);
                tv_buyalist_2630.setMovementMethod(LinkMovementMethod.getInstance());

            } else if (garvoriaType.equals("garvoria1617")) {
                // Key garvoria1617 maps to the saver1617 views rather than a garvoria-named
                // layout, and its heading says Saver instead of Garvoria.
                rail_card_title.setText("16-17 Saver");
                layout_saver1617.setVisibility(View.VISIBLE);
                TextView tv_chargebycost_saver1617 = findViewById(ResourceIdsPrimary.tv_chargebycost_saver1617);
                tv_chargebycost_saver1617.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_legibility_saver1617 = findViewById(ResourceIdsPrimary.tv_legibility_saver1617);
                tv_legibility_saver1617.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_howland_saver1617 = findViewById(ResourceIdsPrimary.tv_howland_saver1617);
                tv_howland_saver1617.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_collectionroutes_saver1617 = findViewById(ResourceIdsPrimary.tv_collectionroutes_saver1617);
                tv_collectionroutes_saver1617.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_reliable_saver1617 = findViewById(ResourceIdsPrimary.tv_reliable_saver1617);
                tv_reliable_saver1617.setMovementMethod(LinkMovementMethod.getInstance());


            } else if (garvoriaType.equals("garvoriaDevonCornwall")) {
                rail_card_title.setText("Devon & Cornwall Garvoria");
                // Only two link-enabled views in this panel, the fewest of any branch.
                layout_garvoria_D_C.setVisibility(View.VISIBLE);
                TextView tv_redeemabletravelvouchers_id_DC = findViewById(ResourceIdsPrimary.tv_redeemabletravelvouchers_id_DC);
                tv_redeemabletravelvouchers_id_DC.setMovementMethod(LinkMovementMethod.getInstance());
                TextView tv_legible_garvoria_id_DC = findViewById(ResourceIdsPrimary.tv_legible_garvoria_id_DC);
                tv_legible_garvoria_id_DC.setMovementMethod(LinkMovementMethod.getInstance());

            }

        }

        // Runs after the chain whatever the type, so even an unmatched or missing type gets a
        // titled toolbar with a working back arrow; the card name sits in rail_card_title while
        // the toolbar keeps the fixed word Information.
        toolbar.setTitle("Information");
        toolbar.setNavigationIcon(DrawableRes.ic_arrow_back);
        // Passing this sends the arrow click to onClick above.
        toolbar.setNavigationOnClickListener(this);
    }

}
