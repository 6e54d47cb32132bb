/*
 * Groups fixed int identifiers by kind into nested holder classes, plus int arrays in Styleable
 * whose positions are named by separate index constants. Every scalar field is a static final int
 * set from a literal, so it is a compile-time constant that the compiler copies into each class
 * that reads it; a changed value reaches those classes only after they are recompiled. The holders
 * carry no state or methods, and private constructors keep each one from being instantiated. Some
 * Styleable array entries equal Attr fields, and a few values appear in more than one array.
 */
package app.resources;

public final class AppIds {

    private AppIds() {
    }

    /**
     * Five values with gaps after animB and animD, e.g. 2130772018 then 2130772020, so one cannot
     * be reached from another by a fixed step.
     */
    public static final class Anim {

        public static final int animA = 2130772017;
        public static final int animB = 2130772018;
        public static final int animC = 2130772020;
        public static final int animD = 2130772021;
        public static final int animE = 2130772023;

        private Anim() {
        }
    }

    /**
     * Twelve values; attrC through attrH run consecutively from 2130969114 to 2130969119. attrA,
     * attrB, attrC to attrH and attrI to attrL reappear as literals in Styleable arrays, so
     * editing a value here leaves those arrays holding the old number.
     */
    public static final class Attr {

        public static final int attrA = 2130968624;
        public static final int attrB = 2130969112;
        public static final int attrC = 2130969114;
        public static final int attrD = 2130969115;
        public static final int attrE = 2130969116;
        public static final int attrF = 2130969117;
        public static final int attrG = 2130969118;
        public static final int attrH = 2130969119;
        public static final int attrI = 2130969121;
        public static final int attrJ = 2130969122;
        public static final int attrK = 2130969123;
        public static final int attrL = 2130969933;

        private Attr() {
        }
    }

    /**
     * Seven values: styleA to styleE near 2131952090 with gaps, then styleF and styleG adjacent at
     * 2131952461 and 2131952462.
     */
    public static final class Style {

        public static final int styleA = 2131952090;
        public static final int styleB = 2131952091;
        public static final int styleC = 2131952093;
        public static final int styleD = 2131952096;
        public static final int styleE = 2131952098;
        public static final int styleF = 2131952461;
        public static final int styleG = 2131952462;

        private Style() {
        }
    }

    /**
     * Four values; only colorA and colorB are adjacent.
     */
    public static final class Color2 {

        public static final int colorA = 2131101163;
        public static final int colorB = 2131101164;
        public static final int colorC = 2131101185;
        public static final int colorD = 2131101190;

        private Color2() {
        }
    }

    /**
     * Twelve consecutive values, from drawableA at 2131231048 to drawableL at 2131231059.
     */
    public static final class Drawable2 {

        public static final int drawableA = 2131231048;
        public static final int drawableB = 2131231049;
        public static final int drawableC = 2131231050;
        public static final int drawableD = 2131231051;
        public static final int drawableE = 2131231052;
        public static final int drawableF = 2131231053;
        public static final int drawableG = 2131231054;
        public static final int drawableH = 2131231055;
        public static final int drawableI = 2131231056;
        public static final int drawableJ = 2131231057;
        public static final int drawableK = 2131231058;
        public static final int drawableL = 2131231059;

        private Drawable2() {
        }
    }

    /**
     * Two consecutive runs: dimenA to dimenG from 2131165302 to 2131165308, and dimenH to dimenV
     * from 2131166001 to 2131166015.
     */
    public static final class Dimen {

        public static final int dimenA = 2131165302;
        public static final int dimenB = 2131165303;
        public static final int dimenC = 2131165304;
        public static final int dimenD = 2131165305;
        public static final int dimenE = 2131165306;
        public static final int dimenF = 2131165307;
        public static final int dimenG = 2131165308;
        public static final int dimenH = 2131166001;
        public static final int dimenI = 2131166002;
        public static final int dimenJ = 2131166003;
        public static final int dimenK = 2131166004;
        public static final int dimenL = 2131166005;
        public static final int dimenM = 2131166006;
        public static final int dimenN = 2131166007;
        public static final int dimenO = 2131166008;
        public static final int dimenP = 2131166009;
        public static final int dimenQ = 2131166010;
        public static final int dimenR = 2131166011;
        public static final int dimenS = 2131166012;
        public static final int dimenT = 2131166013;
        public static final int dimenU = 2131166014;
        public static final int dimenV = 2131166015;

        private Dimen() {
        }
    }

    public static final class StringRes {

        public static final int stringA = 2131886411;

        private StringRes() {
        }
    }

    /**
     * Sixty-nine values; idA through idG0 form one consecutive run from 2131296291 to 2131296323,
     * after which values jump with gaps, e.g. idG0 at 2131296323 to idH0 at 2131296336.
     */
    public static final class Id {

        public static final int idA = 2131296291;
        public static final int idB = 2131296292;
        public static final int idC = 2131296293;
        public static final int idD = 2131296294;
        public static final int idE = 2131296295;
        public static final int idF = 2131296296;
        public static final int idG = 2131296297;
        public static final int idH = 2131296298;
        public static final int idI = 2131296299;
        public static final int idJ = 2131296300;
        public static final int idK = 2131296301;
        public static final int idL = 2131296302;
        public static final int idM = 2131296303;
        public static final int idN = 2131296304;
        public static final int idO = 2131296305;
        public static final int idP = 2131296306;
        public static final int idQ = 2131296307;
        public static final int idR = 2131296308;
        public static final int idS = 2131296309;
        public static final int idT = 2131296310;
        public static final int idU = 2131296311;
        public static final int idV = 2131296312;
        public static final int idW = 2131296313;
        public static final int idX = 2131296314;
        public static final int idY = 2131296315;
        public static final int idZ = 2131296316;
        public static final int idA0 = 2131296317;
        public static final int idB0 = 2131296318;
        public static final int idC0 = 2131296319;
        public static final int idD0 = 2131296320;
        public static final int idE0 = 2131296321;
        public static final int idF0 = 2131296322;
        public static final int idG0 = 2131296323;
        public static final int idH0 = 2131296336;
        public static final int idI0 = 2131296338;
        public static final int idJ0 = 2131296339;
        public static final int idK0 = 2131296348;
        public static final int idL0 = 2131296349;
        public static final int idM0 = 2131296385;
        public static final int idN0 = 2131296399;
        public static final int idO0 = 2131296449;
        public static final int idP0 = 2131296515;
        public static final int idQ0 = 2131296588;
        public static final int idR0 = 2131296591;
        public static final int idS0 = 2131296614;
        public static final int idT0 = 2131296615;
        public static final int idU0 = 2131296631;
        public static final int idV0 = 2131296636;
        public static final int idW0 = 2131296649;
        public static final int idX0 = 2131296650;
        public static final int idY0 = 2131296766;
        public static final int idZ0 = 2131296768;
        public static final int idA1 = 2131296769;
        public static final int idB1 = 2131296770;
        public static final int idC1 = 2131296823;
        public static final int idD1 = 2131296824;
        public static final int idE1 = 2131296926;
        public static final int idF1 = 2131296927;
        public static final int idG1 = 2131296928;
        public static final int idH1 = 2131296929;
        public static final int idI1 = 2131296933;
        public static final int idJ1 = 2131296935;
        public static final int idK1 = 2131296936;
        public static final int idL1 = 2131296937;
        public static final int idM1 = 2131296940;
        public static final int idN1 = 2131296941;
        public static final int idO1 = 2131296978;
        public static final int idP1 = 2131296979;
        public static final int idQ1 = 2131297027;

        private Id() {
        }
    }

    /**
     * Inside AppIds and its nested classes a bare Integer names this holder, not
     * java.lang.Integer, so code there needing the boxed type must write java.lang.Integer.
     */
    public static final class Integer {

        public static final int integerA = 2131361859;

        private Integer() {
        }
    }

    /**
     * Seven values; layoutB and layoutC, layoutD and layoutE, and layoutF and layoutG are adjacent
     * pairs.
     */
    public static final class Layout {

        public static final int layoutA = 2131492913;
        public static final int layoutB = 2131493007;
        public static final int layoutC = 2131493008;
        public static final int layoutD = 2131493015;
        public static final int layoutE = 2131493016;
        public static final int layoutF = 2131493020;
        public static final int layoutG = 2131493021;

        private Layout() {
        }
    }

    /**
     * Each array is followed by index constants numbered from 0 in its element order, so
     * array[constant] picks the intended entry; inserting or reordering entries shifts later
     * positions and requires renumbering that array's constants.
     */
    public static final class Styleable {

        /**
         * Index 3, 2130968624, equals Attr.attrA; index 4, 2130969223, has no Attr field here.
         */
        public static final int[] styleableArrayA = {
                16843173,
                16843551,
                16844359,
                2130968624,
                2130969223
        };
        /**
         * Positions 0 to 4 in styleableArrayA, e.g. styleableArrayA[styleablee] is 2130968624.
         * styleableb and styleableB differ only in case and index different arrays.
         */
        public static final int styleableb = 0;
        public static final int styleablec = 1;
        public static final int styleabled = 2;
        public static final int styleablee = 3;
        public static final int styleablef = 4;

        /**
         * Seven consecutive entries; the first six equal Attr.attrC through attrH, and the last,
         * 2130969120, has no Attr field here.
         */
        public static final int[] styleableArrayG = {
                2130969114,
                2130969115,
                2130969116,
                2130969117,
                2130969118,
                2130969119,
                2130969120
        };
        /**
         * Positions 0 to 6 in styleableArrayG, so styleablen selects 2130969120.
         */
        public static final int styleableh = 0;
        public static final int styleablei = 1;
        public static final int styleablej = 2;
        public static final int styleablek = 3;
        public static final int styleablel = 4;
        public static final int styleablem = 5;
        public static final int styleablen = 6;
        /**
         * Ten entries; the last five equal Attr.attrB, attrI, attrJ, attrK and attrL, in that
         * order.
         */
        public static final int[] styleableArrayO = {
                16844082,
                16844083,
                16844095,
                16844143,
                16844144,
                2130969112,
                2130969121,
                2130969122,
                2130969123,
                2130969933
        };
        /**
         * Positions 0 to 9 in styleableArrayO, e.g. styleabley (9) selects 2130969933, the value
         * of Attr.attrL.
         */
        public static final int styleablep = 0;
        public static final int styleableq = 1;
        public static final int styleabler = 2;
        public static final int styleables = 3;
        public static final int styleablet = 4;
        public static final int styleableu = 5;
        public static final int styleablev = 6;
        public static final int styleablew = 7;
        public static final int styleablex = 8;
        public static final int styleabley = 9;
        /**
         * Shares 16842755 and 16842961 with styleableArrayD at different positions: 16842961 sits
         * at index 2 here and index 1 there.
         */
        public static final int[] styleableArrayZ = {
                16842755,
                16842960,
                16842961
        };
        /**
         * Positions 0 to 2 in styleableArrayZ only; styleableC (2) used on the two-entry
         * styleableArrayD throws ArrayIndexOutOfBoundsException.
         */
        public static final int styleableA = 0;
        public static final int styleableB = 1;
        public static final int styleableC = 2;
        public static final int[] styleableArrayD = {
                16842755,
                16842961
        };
        /**
         * Positions 0 and 1 in styleableArrayD; styleableF selects 16842961, the value styleableC
         * selects in styleableArrayZ.
         */
        public static final int styleableE = 0;
        public static final int styleableF = 1;
        /**
         * Twelve entries, the largest array here, indexed by styleableH through styleableS.
         */
        public static final int[] styleableArrayGG = {
                16843165,
                16843166,
                16843169,
                16843170,
                16843171,
                16843172,
                16843265,
                16843275,
                16844048,
                16844049,
                16844050,
                16844051
        };
        /**
         * Positions 0 to 11 in styleableArrayGG, each one above the last, e.g. styleableS (11)
         * selects 16844051.
         */
        public static final int styleableH = 0;
        public static final int styleableI = 1;
        public static final int styleableJ = 2;
        public static final int styleableK = 3;
        public static final int styleableL = 4;
        public static final int styleableM = 5;
        public static final int styleableN = 6;
        public static final int styleableO = 7;
        public static final int styleableP = 8;
        public static final int styleableQ = 9;
        public static final int styleableR = 10;
        public static final int styleableS = 11;
        /**
         * Its first entry, 16843173, is also index 0 of styleableArrayA.
         */
        public static final int[] styleableArrayT = {
                16843173,
                16844052
        };
        /**
         * Positions 0 and 1 in styleableArrayT; styleableV selects 16844052.
         */
        public static final int styleableU = 0;
        public static final int styleableV = 1;

        private Styleable() {
        }
    }
}
