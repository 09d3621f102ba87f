/*
 * Gathers int identifiers into one holder class that has no behaviour of its own. Two kinds of
 * field appear: numeric fields whose literal value repeats the digits in their name, laid out in
 * blocks of eight or nine, and named fields that each copy one entry of the app's R.id class,
 * grouped under comments. Every field is public static final, so there is no shared mutable state,
 * no method and no call order. Callers read a field directly, as in ResourceIdsPrimary.toolbar.
 */
package app.resources;

import com.firsthulltrains.R;

/**
 * The class is final and declares only static fields, so it is used purely through its name. The R
 * import serves only the named fields further down; the numeric fields would compile without it.
 * Even so, a single R.id entry that does not exist stops the whole class from compiling, not just
 * the one field that refers to it.
 */
public final class ResourceIdsPrimary {
    /**
     * Each numeric field's value equals the digits after ID_, here 2131362257, so a renamed field
     * or an edited literal must keep the two in step. Because the initializer is a literal, the
     * field is a compile-time constant: javac copies the value into every class that reads it.
     * Editing it here therefore changes nothing in those classes until they are recompiled as
     * well.
     */
    public static final int ID_2131362257 = 2131362257;
    /**
     * As constant variables, these fields can serve as case labels in an int switch. Java rejects
     * two case labels with the same value in one switch. A switch that mixes these fields with the
     * named aliases below compiles only if no alias happens to share a value with them.
     */
    public static final int ID_2131362633 = 2131362633;
    public static final int ID_2131362853 = 2131362853;
    public static final int ID_2131363175 = 2131363175;
    public static final int ID_2131363568 = 2131363568;
    public static final int ID_2131363913 = 2131363913;
    public static final int ID_2131364177 = 2131364177;
    public static final int ID_2131364246 = 2131364246;

    /**
     * Blank lines split the numeric fields into blocks, but the split is only visual, and the
     * blocks do not start at a fixed step. For example, this block opens at 2131362258, one above
     * the 2131362257 that opened the previous block, while the next block opens at 2131362320,
     * sixty-two higher.
     */
    public static final int ID_2131362258 = 2131362258;
    public static final int ID_2131362634 = 2131362634;
    public static final int ID_2131362854 = 2131362854;
    public static final int ID_2131363183 = 2131363183;
    public static final int ID_2131363570 = 2131363570;
    public static final int ID_2131363914 = 2131363914;
    public static final int ID_2131364178 = 2131364178;
    public static final int ID_2131364250 = 2131364250;

    /**
     * The name-equals-value rule also keeps the numeric fields distinct. Java forbids two fields
     * with the same name in one class, and each name here spells out its value, so two numeric
     * fields holding the same int would need identical names. A new field that breaks the rule
     * loses this guarantee.
     */
    public static final int ID_2131362320 = 2131362320;
    public static final int ID_2131362635 = 2131362635;
    public static final int ID_2131362855 = 2131362855;
    public static final int ID_2131363184 = 2131363184;
    public static final int ID_2131363571 = 2131363571;
    public static final int ID_2131363915 = 2131363915;
    public static final int ID_2131364179 = 2131364179;
    public static final int ID_2131364258 = 2131364258;

    /**
     * Reading a field performs no lookup or check. Callers get the raw int, for example 2131362325
     * for the first field in this block. Any problem with a value shows up only where that int is
     * later passed on.
     */
    public static final int ID_2131362325 = 2131362325;
    public static final int ID_2131362636 = 2131362636;
    public static final int ID_2131362856 = 2131362856;
    public static final int ID_2131363185 = 2131363185;
    public static final int ID_2131363600 = 2131363600;
    public static final int ID_2131363916 = 2131363916;
    public static final int ID_2131364180 = 2131364180;
    public static final int ID_2131364259 = 2131364259;

    public static final int ID_2131362326 = 2131362326;
    public static final int ID_2131362637 = 2131362637;
    public static final int ID_2131362857 = 2131362857;
    public static final int ID_2131363237 = 2131363237;
    public static final int ID_2131363642 = 2131363642;
    public static final int ID_2131363917 = 2131363917;
    public static final int ID_2131364181 = 2131364181;
    public static final int ID_2131364260 = 2131364260;

    public static final int ID_2131362327 = 2131362327;
    public static final int ID_2131362638 = 2131362638;
    public static final int ID_2131362859 = 2131362859;
    public static final int ID_2131363239 = 2131363239;
    public static final int ID_2131363643 = 2131363643;
    public static final int ID_2131363918 = 2131363918;
    public static final int ID_2131364182 = 2131364182;
    public static final int ID_2131364261 = 2131364261;

    public static final int ID_2131362362 = 2131362362;
    public static final int ID_2131362639 = 2131362639;
    public static final int ID_2131362860 = 2131362860;
    public static final int ID_2131363240 = 2131363240;
    public static final int ID_2131363644 = 2131363644;
    public static final int ID_2131363919 = 2131363919;
    public static final int ID_2131364183 = 2131364183;
    public static final int ID_2131364263 = 2131364263;

    public static final int ID_2131362363 = 2131362363;
    public static final int ID_2131362640 = 2131362640;
    public static final int ID_2131362861 = 2131362861;
    public static final int ID_2131363241 = 2131363241;
    public static final int ID_2131363686 = 2131363686;
    public static final int ID_2131363924 = 2131363924;
    public static final int ID_2131364184 = 2131364184;
    public static final int ID_2131364264 = 2131364264;

    public static final int ID_2131362364 = 2131362364;
    public static final int ID_2131362641 = 2131362641;
    public static final int ID_2131362865 = 2131362865;
    public static final int ID_2131363242 = 2131363242;
    public static final int ID_2131363723 = 2131363723;
    public static final int ID_2131363930 = 2131363930;
    public static final int ID_2131364185 = 2131364185;
    public static final int ID_2131364265 = 2131364265;

    public static final int ID_2131362374 = 2131362374;
    public static final int ID_2131362642 = 2131362642;
    public static final int ID_2131362880 = 2131362880;
    public static final int ID_2131363243 = 2131363243;
    public static final int ID_2131363727 = 2131363727;
    public static final int ID_2131363931 = 2131363931;
    public static final int ID_2131364186 = 2131364186;
    public static final int ID_2131364266 = 2131364266;

    public static final int ID_2131362375 = 2131362375;
    public static final int ID_2131362643 = 2131362643;
    public static final int ID_2131362883 = 2131362883;
    public static final int ID_2131363244 = 2131363244;
    public static final int ID_2131363746 = 2131363746;
    public static final int ID_2131363932 = 2131363932;
    public static final int ID_2131364187 = 2131364187;
    public static final int ID_2131364267 = 2131364267;

    public static final int ID_2131362376 = 2131362376;
    public static final int ID_2131362644 = 2131362644;
    public static final int ID_2131362890 = 2131362890;
    public static final int ID_2131363245 = 2131363245;
    public static final int ID_2131363747 = 2131363747;
    public static final int ID_2131363933 = 2131363933;
    public static final int ID_2131364188 = 2131364188;
    public static final int ID_2131364268 = 2131364268;

    public static final int ID_2131362377 = 2131362377;
    public static final int ID_2131362647 = 2131362647;
    public static final int ID_2131362908 = 2131362908;
    public static final int ID_2131363247 = 2131363247;
    public static final int ID_2131363748 = 2131363748;
    public static final int ID_2131363949 = 2131363949;
    public static final int ID_2131364189 = 2131364189;
    public static final int ID_2131364270 = 2131364270;

    public static final int ID_2131362378 = 2131362378;
    public static final int ID_2131362648 = 2131362648;
    public static final int ID_2131362909 = 2131362909;
    public static final int ID_2131363248 = 2131363248;
    public static final int ID_2131363749 = 2131363749;
    public static final int ID_2131363951 = 2131363951;
    public static final int ID_2131364190 = 2131364190;
    public static final int ID_2131364274 = 2131364274;

    public static final int ID_2131362382 = 2131362382;
    public static final int ID_2131362649 = 2131362649;
    public static final int ID_2131362942 = 2131362942;
    public static final int ID_2131363259 = 2131363259;
    public static final int ID_2131363753 = 2131363753;
    public static final int ID_2131363978 = 2131363978;
    public static final int ID_2131364191 = 2131364191;
    public static final int ID_2131364276 = 2131364276;

    /**
     * Gaps between neighbouring values vary widely. ID_2131364317 closes this block 41 above the
     * 2131364276 that closes the previous one, whereas the closing values of the earlier blocks
     * rise by between one and eight each time. No field can be reached from another by adding a
     * fixed offset.
     */
    public static final int ID_2131362383 = 2131362383;
    public static final int ID_2131362660 = 2131362660;
    public static final int ID_2131362943 = 2131362943;
    public static final int ID_2131363272 = 2131363272;
    public static final int ID_2131363757 = 2131363757;
    public static final int ID_2131364023 = 2131364023;
    public static final int ID_2131364192 = 2131364192;
    public static final int ID_2131364317 = 2131364317;

    public static final int ID_2131362387 = 2131362387;
    public static final int ID_2131362682 = 2131362682;
    public static final int ID_2131362998 = 2131362998;
    public static final int ID_2131363288 = 2131363288;
    public static final int ID_2131363758 = 2131363758;
    public static final int ID_2131364083 = 2131364083;
    public static final int ID_2131364193 = 2131364193;
    public static final int ID_2131364319 = 2131364319;

    public static final int ID_2131362388 = 2131362388;
    public static final int ID_2131362695 = 2131362695;
    public static final int ID_2131363009 = 2131363009;
    public static final int ID_2131363289 = 2131363289;
    public static final int ID_2131363775 = 2131363775;
    public static final int ID_2131364086 = 2131364086;
    public static final int ID_2131364194 = 2131364194;
    public static final int ID_2131364320 = 2131364320;

    public static final int ID_2131362389 = 2131362389;
    public static final int ID_2131362696 = 2131362696;
    public static final int ID_2131363011 = 2131363011;
    public static final int ID_2131363290 = 2131363290;
    public static final int ID_2131363818 = 2131363818;
    public static final int ID_2131364087 = 2131364087;
    public static final int ID_2131364195 = 2131364195;
    public static final int ID_2131364321 = 2131364321;

    public static final int ID_2131362390 = 2131362390;
    public static final int ID_2131362704 = 2131362704;
    public static final int ID_2131363013 = 2131363013;
    public static final int ID_2131363323 = 2131363323;
    public static final int ID_2131363836 = 2131363836;
    public static final int ID_2131364098 = 2131364098;
    public static final int ID_2131364196 = 2131364196;
    public static final int ID_2131364322 = 2131364322;

    public static final int ID_2131362393 = 2131362393;
    public static final int ID_2131362714 = 2131362714;
    public static final int ID_2131363014 = 2131363014;
    public static final int ID_2131363324 = 2131363324;
    public static final int ID_2131363837 = 2131363837;
    public static final int ID_2131364100 = 2131364100;
    public static final int ID_2131364197 = 2131364197;
    public static final int ID_2131364323 = 2131364323;

    public static final int ID_2131362395 = 2131362395;
    public static final int ID_2131362715 = 2131362715;
    public static final int ID_2131363043 = 2131363043;
    public static final int ID_2131363329 = 2131363329;
    public static final int ID_2131363838 = 2131363838;
    public static final int ID_2131364102 = 2131364102;
    public static final int ID_2131364198 = 2131364198;
    public static final int ID_2131364324 = 2131364324;

    public static final int ID_2131362401 = 2131362401;
    public static final int ID_2131362722 = 2131362722;
    public static final int ID_2131363044 = 2131363044;
    public static final int ID_2131363346 = 2131363346;
    public static final int ID_2131363839 = 2131363839;
    public static final int ID_2131364145 = 2131364145;
    public static final int ID_2131364199 = 2131364199;
    public static final int ID_2131364325 = 2131364325;

    public static final int ID_2131362402 = 2131362402;
    public static final int ID_2131362752 = 2131362752;
    public static final int ID_2131363046 = 2131363046;
    public static final int ID_2131363347 = 2131363347;
    public static final int ID_2131363863 = 2131363863;
    public static final int ID_2131364146 = 2131364146;
    public static final int ID_2131364200 = 2131364200;
    public static final int ID_2131364328 = 2131364328;

    public static final int ID_2131362426 = 2131362426;
    public static final int ID_2131362753 = 2131362753;
    public static final int ID_2131363050 = 2131363050;
    public static final int ID_2131363348 = 2131363348;
    public static final int ID_2131363866 = 2131363866;
    public static final int ID_2131364147 = 2131364147;
    public static final int ID_2131364201 = 2131364201;
    public static final int ID_2131364333 = 2131364333;

    /**
     * This block ends the run whose first values climb from 2131362257 at the top of the class to
     * 2131362428 here. The next block restarts lower, at 2131361798, so the blocks are not ordered
     * by value. Find a constant by searching for its name rather than by scanning for its
     * neighbours.
     */
    public static final int ID_2131362428 = 2131362428;
    public static final int ID_2131362754 = 2131362754;
    public static final int ID_2131363051 = 2131363051;
    public static final int ID_2131363357 = 2131363357;
    public static final int ID_2131363867 = 2131363867;
    public static final int ID_2131364148 = 2131364148;
    public static final int ID_2131364202 = 2131364202;
    public static final int ID_2131364358 = 2131364358;

    /**
     * This block holds nine fields instead of eight, and so do the two blocks after it. The extra
     * field here, ID_2131364381, is larger than any value above it. Block size means nothing to
     * Java, so adding a field to a block or dropping one affects nothing else in the class.
     */
    public static final int ID_2131361798 = 2131361798;
    public static final int ID_2131362442 = 2131362442;
    public static final int ID_2131362759 = 2131362759;
    public static final int ID_2131363052 = 2131363052;
    public static final int ID_2131363358 = 2131363358;
    public static final int ID_2131363868 = 2131363868;
    public static final int ID_2131364149 = 2131364149;
    public static final int ID_2131364203 = 2131364203;
    public static final int ID_2131364381 = 2131364381;

    public static final int ID_2131361799 = 2131361799;
    public static final int ID_2131362443 = 2131362443;
    public static final int ID_2131362760 = 2131362760;
    public static final int ID_2131363053 = 2131363053;
    public static final int ID_2131363359 = 2131363359;
    public static final int ID_2131363869 = 2131363869;
    public static final int ID_2131364150 = 2131364150;
    public static final int ID_2131364204 = 2131364204;
    public static final int ID_2131364392 = 2131364392;

    public static final int ID_2131361803 = 2131361803;
    public static final int ID_2131362465 = 2131362465;
    public static final int ID_2131362761 = 2131362761;
    public static final int ID_2131363054 = 2131363054;
    public static final int ID_2131363360 = 2131363360;
    public static final int ID_2131363871 = 2131363871;
    public static final int ID_2131364151 = 2131364151;
    public static final int ID_2131364207 = 2131364207;
    /**
     * ID_2131364395 holds the largest literal in the class, 2131364395. That is 16119252 below
     * Integer.MAX_VALUE, 2147483647, so each literal fits an int without an L suffix. A literal
     * above that maximum would not compile as an int.
     */
    public static final int ID_2131364395 = 2131364395;

    /**
     * From here to the end, the blocks go back to eight fields. The ninth-position values,
     * 2131364381, 2131364392 and 2131364395, appear only in the three blocks just above.
     */
    public static final int ID_2131361815 = 2131361815;
    public static final int ID_2131362466 = 2131362466;
    public static final int ID_2131362762 = 2131362762;
    public static final int ID_2131363055 = 2131363055;
    public static final int ID_2131363399 = 2131363399;
    public static final int ID_2131363874 = 2131363874;
    public static final int ID_2131364152 = 2131364152;
    public static final int ID_2131364209 = 2131364209;

    public static final int ID_2131361860 = 2131361860;
    public static final int ID_2131362488 = 2131362488;
    public static final int ID_2131362764 = 2131362764;
    public static final int ID_2131363056 = 2131363056;
    public static final int ID_2131363405 = 2131363405;
    public static final int ID_2131363875 = 2131363875;
    public static final int ID_2131364153 = 2131364153;
    public static final int ID_2131364210 = 2131364210;

    public static final int ID_2131361913 = 2131361913;
    public static final int ID_2131362502 = 2131362502;
    public static final int ID_2131362781 = 2131362781;
    public static final int ID_2131363057 = 2131363057;
    public static final int ID_2131363418 = 2131363418;
    public static final int ID_2131363876 = 2131363876;
    public static final int ID_2131364154 = 2131364154;
    public static final int ID_2131364211 = 2131364211;

    public static final int ID_2131361914 = 2131361914;
    public static final int ID_2131362517 = 2131362517;
    public static final int ID_2131362796 = 2131362796;
    public static final int ID_2131363060 = 2131363060;
    public static final int ID_2131363419 = 2131363419;
    public static final int ID_2131363877 = 2131363877;
    public static final int ID_2131364156 = 2131364156;
    public static final int ID_2131364212 = 2131364212;

    public static final int ID_2131361957 = 2131361957;
    public static final int ID_2131362523 = 2131362523;
    public static final int ID_2131362797 = 2131362797;
    public static final int ID_2131363061 = 2131363061;
    public static final int ID_2131363425 = 2131363425;
    public static final int ID_2131363878 = 2131363878;
    public static final int ID_2131364157 = 2131364157;
    public static final int ID_2131364213 = 2131364213;

    public static final int ID_2131362073 = 2131362073;
    public static final int ID_2131362524 = 2131362524;
    public static final int ID_2131362800 = 2131362800;
    public static final int ID_2131363064 = 2131363064;
    public static final int ID_2131363436 = 2131363436;
    public static final int ID_2131363879 = 2131363879;
    public static final int ID_2131364158 = 2131364158;
    public static final int ID_2131364214 = 2131364214;

    public static final int ID_2131362091 = 2131362091;
    public static final int ID_2131362525 = 2131362525;
    public static final int ID_2131362802 = 2131362802;
    public static final int ID_2131363065 = 2131363065;
    public static final int ID_2131363439 = 2131363439;
    public static final int ID_2131363887 = 2131363887;
    public static final int ID_2131364159 = 2131364159;
    public static final int ID_2131364215 = 2131364215;

    public static final int ID_2131362121 = 2131362121;
    public static final int ID_2131362551 = 2131362551;
    public static final int ID_2131362803 = 2131362803;
    public static final int ID_2131363066 = 2131363066;
    public static final int ID_2131363440 = 2131363440;
    public static final int ID_2131363893 = 2131363893;
    public static final int ID_2131364160 = 2131364160;
    public static final int ID_2131364216 = 2131364216;

    public static final int ID_2131362125 = 2131362125;
    public static final int ID_2131362559 = 2131362559;
    public static final int ID_2131362805 = 2131362805;
    public static final int ID_2131363067 = 2131363067;
    public static final int ID_2131363441 = 2131363441;
    public static final int ID_2131363894 = 2131363894;
    public static final int ID_2131364161 = 2131364161;
    public static final int ID_2131364217 = 2131364217;

    public static final int ID_2131362126 = 2131362126;
    public static final int ID_2131362586 = 2131362586;
    public static final int ID_2131362806 = 2131362806;
    public static final int ID_2131363068 = 2131363068;
    public static final int ID_2131363442 = 2131363442;
    public static final int ID_2131363895 = 2131363895;
    public static final int ID_2131364163 = 2131364163;
    public static final int ID_2131364220 = 2131364220;

    public static final int ID_2131362128 = 2131362128;
    public static final int ID_2131362587 = 2131362587;
    public static final int ID_2131362807 = 2131362807;
    public static final int ID_2131363069 = 2131363069;
    public static final int ID_2131363443 = 2131363443;
    public static final int ID_2131363898 = 2131363898;
    public static final int ID_2131364164 = 2131364164;
    public static final int ID_2131364222 = 2131364222;

    public static final int ID_2131362153 = 2131362153;
    public static final int ID_2131362588 = 2131362588;
    public static final int ID_2131362827 = 2131362827;
    public static final int ID_2131363088 = 2131363088;
    public static final int ID_2131363444 = 2131363444;
    public static final int ID_2131363899 = 2131363899;
    public static final int ID_2131364165 = 2131364165;
    public static final int ID_2131364223 = 2131364223;

    public static final int ID_2131362154 = 2131362154;
    public static final int ID_2131362589 = 2131362589;
    public static final int ID_2131362838 = 2131362838;
    public static final int ID_2131363102 = 2131363102;
    public static final int ID_2131363445 = 2131363445;
    public static final int ID_2131363900 = 2131363900;
    public static final int ID_2131364166 = 2131364166;
    public static final int ID_2131364225 = 2131364225;

    public static final int ID_2131362155 = 2131362155;
    public static final int ID_2131362590 = 2131362590;
    public static final int ID_2131362839 = 2131362839;
    public static final int ID_2131363111 = 2131363111;
    public static final int ID_2131363446 = 2131363446;
    public static final int ID_2131363901 = 2131363901;
    public static final int ID_2131364167 = 2131364167;
    public static final int ID_2131364226 = 2131364226;

    public static final int ID_2131362157 = 2131362157;
    public static final int ID_2131362591 = 2131362591;
    public static final int ID_2131362840 = 2131362840;
    public static final int ID_2131363123 = 2131363123;
    public static final int ID_2131363469 = 2131363469;
    public static final int ID_2131363902 = 2131363902;
    public static final int ID_2131364168 = 2131364168;
    public static final int ID_2131364227 = 2131364227;

    public static final int ID_2131362163 = 2131362163;
    public static final int ID_2131362599 = 2131362599;
    public static final int ID_2131362844 = 2131362844;
    public static final int ID_2131363124 = 2131363124;
    public static final int ID_2131363470 = 2131363470;
    public static final int ID_2131363903 = 2131363903;
    public static final int ID_2131364169 = 2131364169;
    public static final int ID_2131364230 = 2131364230;

    public static final int ID_2131362183 = 2131362183;
    public static final int ID_2131362600 = 2131362600;
    public static final int ID_2131362845 = 2131362845;
    public static final int ID_2131363125 = 2131363125;
    public static final int ID_2131363494 = 2131363494;
    public static final int ID_2131363904 = 2131363904;
    public static final int ID_2131364170 = 2131364170;
    public static final int ID_2131364231 = 2131364231;

    public static final int ID_2131362204 = 2131362204;
    public static final int ID_2131362601 = 2131362601;
    public static final int ID_2131362846 = 2131362846;
    public static final int ID_2131363126 = 2131363126;
    public static final int ID_2131363501 = 2131363501;
    public static final int ID_2131363906 = 2131363906;
    public static final int ID_2131364171 = 2131364171;
    public static final int ID_2131364232 = 2131364232;

    public static final int ID_2131362205 = 2131362205;
    public static final int ID_2131362602 = 2131362602;
    public static final int ID_2131362847 = 2131362847;
    public static final int ID_2131363169 = 2131363169;
    public static final int ID_2131363512 = 2131363512;
    public static final int ID_2131363907 = 2131363907;
    public static final int ID_2131364172 = 2131364172;
    public static final int ID_2131364233 = 2131364233;

    public static final int ID_2131362232 = 2131362232;
    public static final int ID_2131362628 = 2131362628;
    public static final int ID_2131362848 = 2131362848;
    public static final int ID_2131363170 = 2131363170;
    public static final int ID_2131363513 = 2131363513;
    public static final int ID_2131363908 = 2131363908;
    public static final int ID_2131364173 = 2131364173;
    public static final int ID_2131364235 = 2131364235;

    public static final int ID_2131362253 = 2131362253;
    public static final int ID_2131362630 = 2131362630;
    public static final int ID_2131362850 = 2131362850;
    public static final int ID_2131363171 = 2131363171;
    public static final int ID_2131363514 = 2131363514;
    public static final int ID_2131363910 = 2131363910;
    public static final int ID_2131364174 = 2131364174;
    public static final int ID_2131364236 = 2131364236;

    public static final int ID_2131362254 = 2131362254;
    public static final int ID_2131362631 = 2131362631;
    public static final int ID_2131362851 = 2131362851;
    public static final int ID_2131363172 = 2131363172;
    public static final int ID_2131363540 = 2131363540;
    public static final int ID_2131363911 = 2131363911;
    public static final int ID_2131364175 = 2131364175;
    public static final int ID_2131364238 = 2131364238;

    /**
     * The final block opens at 2131362256, one below the 2131362257 that opens the class.
     * Numerically neighbouring values can therefore sit at opposite ends of the file.
     */
    public static final int ID_2131362256 = 2131362256;
    public static final int ID_2131362632 = 2131362632;
    public static final int ID_2131362852 = 2131362852;
    public static final int ID_2131363174 = 2131363174;
    public static final int ID_2131363541 = 2131363541;
    public static final int ID_2131363912 = 2131363912;
    public static final int ID_2131364176 = 2131364176;
    public static final int ID_2131364239 = 2131364239;

    // Named ids, aliases of the app's R.id values.
    public static final int toolbar = R.id.toolbar;
    /**
     * If the R.id field behind an alias is itself a compile-time constant, the alias is one too
     * and gets inlined into callers like the numeric fields. Otherwise its value is read from R
     * when this class is initialized. The Java name can differ from the R name: itemTitleText
     * refers to R.id.item_title_text, so searches for its uses must cover both spellings.
     */
    public static final int itemTitleText = R.id.item_title_text;
    public static final int itemIconImage = R.id.item_icon_image;
    public static final int itemSubtitleText = R.id.item_subtitle_text;
    /**
     * recyclerView keeps its R spelling unchanged, unlike the three item fields above it. Here one
     * search covers both the alias and any direct R.id use.
     */
    public static final int recyclerView = R.id.recyclerView;
    /**
     * title, icon and badge resolve to R.id entries with exactly these names. R.id is a single
     * namespace for the app, so any layout that declares one of these ids gets the same int. The
     * alias alone does not tell which screen a view belongs to.
     */
    public static final int title = R.id.title;
    public static final int icon = R.id.icon;
    public static final int badge = R.id.badge;
    public static final int hintIcon = R.id.hintIcon;
    public static final int actionIcon = R.id.actionIcon;
    /**
     * balloon_text is the only name in this group written with an underscore, and it matches its R
     * entry. Renaming the id in R means editing this initializer; callers see only the Java name
     * and need no change if that name is kept.
     */
    public static final int balloon_text = R.id.balloon_text;

    // The railcard screens (garvoria/GarvoriaAdapter, addrailcardmodule/AddGarvoRiaViewssActivity).
    public static final int continueButton = R.id.continueButton;
    public static final int progressLayout = R.id.progressLayout;
    /**
     * Every field in this group has the same spelling as its R entry, whether it is snake case
     * like et_code or camel case like continueButton. One search per id therefore finds both the
     * alias and any direct R.id use.
     */
    public static final int et_code = R.id.et_code;
    public static final int textViewGreySub = R.id.textViewGreySub;
    public static final int tv_name = R.id.tv_name;
    /**
     * tv_name2 is a separate R entry from tv_name above, not an index into it. Distinct R.id names
     * hold distinct ints, so nothing links the two values.
     */
    public static final int tv_name2 = R.id.tv_name2;
    public static final int expireDate = R.id.expireDate;
    public static final int tvAllPurchases = R.id.tvAllPurchases;
    public static final int userName = R.id.userName;
    public static final int tv_default = R.id.tv_default;
    public static final int toggleButton1 = R.id.toggleButton1;
    public static final int clParent = R.id.clParent;
    public static final int seasonal_ticket_details = R.id.seasonal_ticket_details;
    public static final int seasonal_ticket_end_date_text = R.id.seasonal_ticket_end_date_text;
    public static final int seasonal_ticket_end_date = R.id.seasonal_ticket_end_date;
    public static final int btn_renew = R.id.btn_renew;
    public static final int blockedStatus = R.id.blockedStatus;
    public static final int contactText = R.id.contactText;
    public static final int numberText = R.id.numberText;

    // The railcard pager's enlarged code and the railcard information page (com/selridex/myaccount).
    public static final int rail_card_title = R.id.rail_card_title;
    /**
     * The eight layout_ fields here pair by suffix with the tv_ fields below. layout_garvoria1625
     * matches the four fields ending _garvoria1625, and layout_garvoria_senior matches the five
     * fields ending _senior. The pairing exists only in the names and Java keeps no link between
     * them, so a new layout needs its layout_ alias and each of its tv_ aliases added by hand.
     */
    public static final int layout_garvoria1625 = R.id.layout_garvoria1625;
    public static final int layout_garvoria_senior = R.id.layout_garvoria_senior;
    public static final int layout_garvoria_FN = R.id.layout_garvoria_FN;
    public static final int layout_garvoria1625R = R.id.layout_garvoria1625R;
    public static final int layout_garvoria_NW = R.id.layout_garvoria_NW;
    public static final int layout_garvoria_2630 = R.id.layout_garvoria_2630;
    public static final int layout_saver1617 = R.id.layout_saver1617;
    /**
     * layout_garvoria_D_C writes its suffix with an underscore, while the two fields ending in _DC
     * further down do not. A search for one spelling misses the other.
     */
    public static final int layout_garvoria_D_C = R.id.layout_garvoria_D_C;
    public static final int tv_chargebycost_garvoria1625 = R.id.tv_chargebycost_garvoria1625;
    public static final int tv_legibility_garvoria1625 = R.id.tv_legibility_garvoria1625;
    public static final int tv_howland_garvoria1625 = R.id.tv_howland_garvoria1625;
    public static final int tv_reliable_garvoria1625 = R.id.tv_reliable_garvoria1625;
    public static final int tv_chargebycost_garvoria_senior = R.id.tv_chargebycost_garvoria_senior;
    public static final int tv_howland_garvoria_senior = R.id.tv_howland_garvoria_senior;
    public static final int tv_collectionroutes_garvoria_senior = R.id.tv_collectionroutes_garvoria_senior;
    /**
     * tv_contracts_senior leaves out the garvoria part that its neighbours carry, so a search for
     * _garvoria_senior does not find it.
     */
    public static final int tv_contracts_senior = R.id.tv_contracts_senior;
    public static final int tv_reliable_garvoria_senior = R.id.tv_reliable_garvoria_senior;
    /**
     * The _FN group has four fields. It shares the word suspicionofmalpractice with the 1625R
     * group and buyalist with the NW and 2630 groups. A shared word does not mean a shared id:
     * each suffix gives a separate R entry with its own int.
     */
    public static final int tv_boundarychanged_garvoria_FN = R.id.tv_boundarychanged_garvoria_FN;
    public static final int tv_suspicionofmalpractice_garvoria_FN = R.id.tv_suspicionofmalpractice_garvoria_FN;
    public static final int tv_finerules_garvoria_FN = R.id.tv_finerules_garvoria_FN;
    public static final int tv_buyalist_garvoria_FN = R.id.tv_buyalist_garvoria_FN;
    public static final int tv_chargebycost_garvoria1625R = R.id.tv_chargebycost_garvoria1625R;
    public static final int tv_suspicionofmalpractice_garvoria1625R = R.id.tv_suspicionofmalpractice_garvoria1625R;
    public static final int tv_howland_garvoria1625R = R.id.tv_howland_garvoria1625R;
    public static final int tv_miscellaneousrules_garvoria1625R = R.id.tv_miscellaneousrules_garvoria1625R;
    /**
     * The NW layout has six fields, and only tv_howland_garvoria_NW has garvoria in its name.
     * Group these fields by the final _NW rather than by a common prefix.
     */
    public static final int tv_refer_to_operator_NW = R.id.tv_refer_to_operator_NW;
    public static final int tv_howland_garvoria_NW = R.id.tv_howland_garvoria_NW;
    public static final int tv_reliablerailcard_NW = R.id.tv_reliablerailcard_NW;
    public static final int tv_recollectionroutes_NW = R.id.tv_recollectionroutes_NW;
    public static final int tv_miscellaneousrules_NW = R.id.tv_miscellaneousrules_NW;
    public static final int tv_buyalist_NW = R.id.tv_buyalist_NW;
    public static final int tv_refer_to_operator_2630 = R.id.tv_refer_to_operator_2630;
    public static final int tv_howland_garvoria_2630 = R.id.tv_howland_garvoria_2630;
    public static final int tv_reliablerailcard_2630 = R.id.tv_reliablerailcard_2630;
    public static final int tv_buyalist_2630 = R.id.tv_buyalist_2630;
    public static final int tv_chargebycost_saver1617 = R.id.tv_chargebycost_saver1617;
    public static final int tv_legibility_saver1617 = R.id.tv_legibility_saver1617;
    public static final int tv_howland_saver1617 = R.id.tv_howland_saver1617;
    public static final int tv_collectionroutes_saver1617 = R.id.tv_collectionroutes_saver1617;
    public static final int tv_reliable_saver1617 = R.id.tv_reliable_saver1617;
    public static final int tv_redeemabletravelvouchers_id_DC = R.id.tv_redeemabletravelvouchers_id_DC;
    public static final int tv_legible_garvoria_id_DC = R.id.tv_legible_garvoria_id_DC;
    public static final int ticketBarcodeImage = R.id.ticketBarcodeImage;
    /**
     * constraintLayout2 is its own R entry. This class has no constraintLayout or
     * constraintLayout1 alias, so the digit is part of the id name, not a position in a series.
     */
    public static final int constraintLayout2 = R.id.constraintLayout2;
    public static final int imgClose = R.id.imgClose;

    // The railcard purchase screens (app/bindings/TicketCardBinding: braroza/ui/GarvoriaListAdapter).
    public static final int card = R.id.card;
    public static final int card_content = R.id.card_content;
    public static final int divider_top = R.id.divider_top;
    public static final int divider_bottom = R.id.divider_bottom;
    public static final int overlay = R.id.overlay;
    /**
     * label here and labelText and cropLabelText further down are three different R entries. Every
     * field is a plain int, so choosing the wrong alias still compiles and simply points at
     * another view.
     */
    public static final int label = R.id.label;

    // The railcard purchase screens (app/bindings: ItemHeader, ScreenFrame and the terms scrolls).
    public static final int header = R.id.header;
    /**
     * content, frame_content and cropContentLayout are unrelated R entries even though they share
     * a word. Each resolves independently, so renaming one in R leaves the other two untouched.
     */
    public static final int content = R.id.content;
    public static final int trailing = R.id.trailing;
    public static final int back_button = R.id.back_button;
    public static final int frame_content = R.id.frame_content;
    /**
     * There are sixteen details_ fields, running through details_action. details_class is a legal
     * Java identifier only because of its prefix, since class on its own is a reserved word.
     */
    public static final int details_title = R.id.details_title;
    public static final int details_subtitle = R.id.details_subtitle;
    public static final int details_date = R.id.details_date;
    public static final int details_time = R.id.details_time;
    public static final int details_origin = R.id.details_origin;
    public static final int details_destination = R.id.details_destination;
    public static final int details_duration = R.id.details_duration;
    public static final int details_class = R.id.details_class;
    /**
     * details_price and the bare price in the next group are distinct R entries, and so are
     * details_total and total, details_footer and footer, and the others. Swapping one for its
     * partner compiles without complaint, because both are plain ints.
     */
    public static final int details_price = R.id.details_price;
    public static final int details_total = R.id.details_total;
    public static final int details_discount = R.id.details_discount;
    public static final int details_tax = R.id.details_tax;
    public static final int details_fee = R.id.details_fee;
    public static final int details_note = R.id.details_note;
    public static final int details_footer = R.id.details_footer;
    public static final int details_action = R.id.details_action;
    /**
     * The eighteen scrollRowText fields are numbered from 1 to 18. Java cannot pick scrollRowText5
     * from the number 5 except through reflection or a table the code builds itself, so any loop
     * over rows needs its own mapping from index to field.
     */
    public static final int scrollRowText1 = R.id.scrollRowText1;
    public static final int scrollRowText2 = R.id.scrollRowText2;
    public static final int scrollRowText3 = R.id.scrollRowText3;
    public static final int scrollRowText4 = R.id.scrollRowText4;
    public static final int scrollRowText5 = R.id.scrollRowText5;
    public static final int scrollRowText6 = R.id.scrollRowText6;
    public static final int scrollRowText7 = R.id.scrollRowText7;
    public static final int scrollRowText8 = R.id.scrollRowText8;
    public static final int scrollRowText9 = R.id.scrollRowText9;
    public static final int scrollRowText10 = R.id.scrollRowText10;
    public static final int scrollRowText11 = R.id.scrollRowText11;
    public static final int scrollRowText12 = R.id.scrollRowText12;
    public static final int scrollRowText13 = R.id.scrollRowText13;
    public static final int scrollRowText14 = R.id.scrollRowText14;
    public static final int scrollRowText15 = R.id.scrollRowText15;
    public static final int scrollRowText16 = R.id.scrollRowText16;
    public static final int scrollRowText17 = R.id.scrollRowText17;
    /**
     * scrollRowText18 closes the numbered run. Nothing generates these fields from a count, so a
     * nineteenth row needs both a layout id and a new alias written here.
     */
    public static final int scrollRowText18 = R.id.scrollRowText18;

    // The residency proof screen (app/bindings/ReserveSeatsBinding).
    public static final int primary_button = R.id.primary_button;
    public static final int secondary_button = R.id.secondary_button;
    /**
     * name_input is the only input-style id in this group; the other fields name buttons or
     * totals. Like every alias here, it gives the int id only, and the view's type is fixed by the
     * layout, not by this class.
     */
    public static final int name_input = R.id.name_input;
    public static final int options = R.id.options;
    /**
     * price, total, discount, tax, fee and note repeat the words used in the details_ group but
     * refer to different R entries. Pick the alias that matches the layout actually inflated.
     */
    public static final int price = R.id.price;
    public static final int total = R.id.total;
    public static final int fare = R.id.fare;
    public static final int discount = R.id.discount;
    public static final int tax = R.id.tax;
    public static final int fee = R.id.fee;
    public static final int note = R.id.note;
    public static final int passengers = R.id.passengers;
    public static final int summary = R.id.summary;
    public static final int footer = R.id.footer;
    public static final int actions = R.id.actions;

    // The progress and crop screens (app/bindings/ProgressScreenBinding, CropScreenBinding).
    public static final int progressTitleText = R.id.progressTitleText;
    /**
     * headerInclude is one of four fields ending in Include, alongside toolbarInclude,
     * footerInclude and bottomInclude. They are spread among the progress fields rather than kept
     * together, so the order of fields in this group carries no meaning.
     */
    public static final int headerInclude = R.id.headerInclude;
    public static final int progressDivider = R.id.progressDivider;
    public static final int progressIconImage = R.id.progressIconImage;
    public static final int progressBadgeImage = R.id.progressBadgeImage;
    public static final int progressScrollView = R.id.progressScrollView;
    public static final int toolbarInclude = R.id.toolbarInclude;
    public static final int frameContainer = R.id.frameContainer;
    public static final int progressSubtitleText = R.id.progressSubtitleText;
    public static final int footerInclude = R.id.footerInclude;
    public static final int progressFirstRowText = R.id.progressFirstRowText;
    public static final int progressSecondRowText = R.id.progressSecondRowText;
    public static final int progressThirdRowText = R.id.progressThirdRowText;
    /**
     * Between progressThirdRowText and progressFifthRowText the field is named labelText. There is
     * no progressFourthRowText field, so code looking for that row must use labelText.
     */
    public static final int labelText = R.id.labelText;
    public static final int progressFifthRowText = R.id.progressFifthRowText;
    public static final int progressSixthRowText = R.id.progressSixthRowText;
    public static final int bottomInclude = R.id.bottomInclude;
    /**
     * The crop fields close the class. cropTitleText and cropSubtitleText mirror progressTitleText
     * and progressSubtitleText above, but each of them is a separate R entry.
     */
    public static final int cropTitleText = R.id.cropTitleText;
    public static final int cropImageView = R.id.cropImageView;
    public static final int cropLeftPanel = R.id.cropLeftPanel;
    public static final int cropRightPanel = R.id.cropRightPanel;
    public static final int cropContentLayout = R.id.cropContentLayout;
    public static final int cropScrollView = R.id.cropScrollView;
    public static final int cropSubtitleText = R.id.cropSubtitleText;
    public static final int cropLabelText = R.id.cropLabelText;
    /**
     * cropCaptionText is the last field, and no static block or method follows it. Initializing
     * this class does no more than assign any alias whose R source is not a compile-time constant.
     */
    public static final int cropCaptionText = R.id.cropCaptionText;
}
