/*
 * Holds integer resource identifiers as compile-time constants, grouped into one non-instantiable
 * nested class per resource kind. Every plain int field is a constant variable, so the compiler
 * copies its value into each class that reads it, and a changed number only takes effect after
 * those classes are rebuilt. Within each kind, values rise in declaration order. Styleable pairs
 * int[] tables of attribute ids with index constants that name positions inside them.
 */
package cynofen;

public final class Resources2 {
    /**
     * Private so the holder is never instantiated; only its nested classes carry data.
     */
    private Resources2() {
    }

    /**
     * Attribute ids, several of which reappear in the Styleable arrays: a is the fourth entry of
     * Styleable.a, and c through h are the first six entries of Styleable.g.
     */
    public static final class Attr {
        public static final int a = 2130968624;
        public static final int b = 2130969112;
        public static final int c = 2130969114;
        public static final int d = 2130969115;
        public static final int e = 2130969116;
        public static final int f = 2130969117;
        public static final int g = 2130969118;
        public static final int h = 2130969119;
        /**
         * The value between h and i is absent here, though Styleable.g lists it as its final
         * entry.
         */
        public static final int i = 2130969121;
        public static final int j = 2130969122;
        public static final int k = 2130969123;
        /**
         * b, i, j, k and l fill the last five entries of Styleable.o in that order.
         */
        public static final int l = 2130969933;

        /**
         * Each nested class has a private constructor like this one, so none is instantiated and
         * each is used only for its static fields.
         */
        private Attr() {
        }
    }

    public static final class Color2 {
        public static final int a = 2131101163;
        public static final int b = 2131101164;
        public static final int c = 2131101185;
        public static final int d = 2131101190;

        private Color2() {
        }
    }

    /**
     * Dimen falls into two consecutive runs, a through g and h through v, with a jump in value
     * between g and h.
     */
    public static final class Dimen {
        public static final int a = 2131165302;
        public static final int b = 2131165303;
        public static final int c = 2131165304;
        public static final int d = 2131165305;
        public static final int e = 2131165306;
        public static final int f = 2131165307;
        public static final int g = 2131165308;
        public static final int h = 2131166001;
        public static final int i = 2131166002;
        public static final int j = 2131166003;
        public static final int k = 2131166004;
        public static final int l = 2131166005;
        public static final int m = 2131166006;
        public static final int n = 2131166007;
        public static final int o = 2131166008;
        public static final int p = 2131166009;
        public static final int q = 2131166010;
        public static final int r = 2131166011;
        public static final int s = 2131166012;
        public static final int t = 2131166013;
        public static final int u = 2131166014;
        public static final int v = 2131166015;

        private Dimen() {
        }
    }

    /**
     * Drawable ids form one consecutive run of twelve values, a through l.
     */
    public static final class Drawable2 {
        public static final int a = 2131231048;
        public static final int b = 2131231049;
        public static final int c = 2131231050;
        public static final int d = 2131231051;
        public static final int e = 2131231052;
        public static final int f = 2131231053;
        public static final int g = 2131231054;
        public static final int h = 2131231055;
        public static final int i = 2131231056;
        public static final int j = 2131231057;
        public static final int k = 2131231058;
        public static final int l = 2131231059;

        private Drawable2() {
        }
    }

    /**
     * Id uses the letters a–z, then A–Z, then a0 onward; a through G are consecutive values, and
     * later entries leave gaps.
     */
    public static final class Id {
        public static final int a = 2131296291;
        public static final int b = 2131296292;
        public static final int c = 2131296293;
        public static final int d = 2131296294;
        public static final int e = 2131296295;
        public static final int f = 2131296296;
        public static final int g = 2131296297;
        public static final int h = 2131296298;
        public static final int i = 2131296299;
        public static final int j = 2131296300;
        public static final int k = 2131296301;
        public static final int l = 2131296302;
        public static final int m = 2131296303;
        public static final int n = 2131296304;
        public static final int o = 2131296305;
        public static final int p = 2131296306;
        public static final int q = 2131296307;
        public static final int r = 2131296308;
        public static final int s = 2131296309;
        public static final int t = 2131296310;
        public static final int u = 2131296311;
        public static final int v = 2131296312;
        public static final int w = 2131296313;
        public static final int x = 2131296314;
        public static final int y = 2131296315;
        public static final int z = 2131296316;
        public static final int A = 2131296317;
        public static final int B = 2131296318;
        public static final int C = 2131296319;
        public static final int D = 2131296320;
        public static final int E = 2131296321;
        public static final int F = 2131296322;
        public static final int G = 2131296323;
        public static final int H = 2131296336;
        public static final int I = 2131296338;
        public static final int J = 2131296339;
        public static final int K = 2131296348;
        public static final int L = 2131296349;
        public static final int M = 2131296385;
        public static final int N = 2131296399;
        public static final int O = 2131296449;
        public static final int P = 2131296515;
        public static final int Q = 2131296588;
        public static final int R = 2131296614;
        public static final int S = 2131296615;
        public static final int T = 2131296631;
        public static final int U = 2131296636;
        public static final int V = 2131296649;
        public static final int W = 2131296650;
        public static final int X = 2131296766;
        public static final int Y = 2131296768;
        public static final int Z = 2131296769;
        /**
         * a0 continues the rising order directly after Z.
         */
        public static final int a0 = 2131296770;
        public static final int b0 = 2131296823;
        public static final int c0 = 2131296824;
        public static final int d0 = 2131296926;
        public static final int e0 = 2131296927;
        public static final int f0 = 2131296928;
        public static final int g0 = 2131296929;
        public static final int h0 = 2131296933;
        public static final int i0 = 2131296935;
        public static final int j0 = 2131296936;
        public static final int k0 = 2131296937;
        public static final int l0 = 2131296940;
        public static final int m0 = 2131296941;
        public static final int n0 = 2131296978;
        public static final int o0 = 2131296979;

        private Id() {
        }
    }

    /**
     * Inside Resources2 the simple name Integer means this nested class, not java.lang.Integer, so
     * code in this file that needs the boxed type must write java.lang.Integer.
     */
    public static final class Integer {
        public static final int a = 2131361859;

        private Integer() {
        }
    }

    /**
     * Layout ids: a sits well below the adjacent pairs b–c, d–e and f–g.
     */
    public static final class Layout {
        public static final int a = 2131492913;
        public static final int b = 2131493007;
        public static final int c = 2131493008;
        public static final int d = 2131493015;
        public static final int e = 2131493016;
        public static final int f = 2131493020;
        public static final int g = 2131493021;

        private Layout() {
        }
    }

    public static final class Mipmap {
        public static final int a = 2131886411;

        private Mipmap() {
        }
    }

    /**
     * String ids; a–b and f–g are adjacent pairs, and the others stand alone.
     */
    public static final class Str {
        public static final int a = 2131952090;
        public static final int b = 2131952091;
        public static final int c = 2131952093;
        public static final int d = 2131952096;
        public static final int e = 2131952098;
        public static final int f = 2131952461;
        public static final int g = 2131952462;

        private Str() {
        }
    }

    /**
     * Each int[] table lists attribute ids in order, and the int fields that follow it in name
     * order are zero-based positions in that table.
     */
    public static final class Styleable {
        /**
         * b–f index Styleable.a, which has five entries, so e = 3 is the position of Attr.a's
         * value.
         */
        public static final int b = 0;
        public static final int c = 1;
        public static final int d = 2;
        public static final int e = 3;
        public static final int f = 4;
        /**
         * h–n index Styleable.g, which has seven entries; h = 0 points at Attr.c's value, and n =
         * 6 points at the one id that Attr does not declare.
         */
        public static final int h = 0;
        public static final int i = 1;
        public static final int j = 2;
        public static final int k = 3;
        public static final int l = 4;
        public static final int m = 5;
        public static final int n = 6;
        /**
         * p–y index Styleable.o, which has ten entries; u = 5 through y = 9 land on the values of
         * Attr.b, i, j, k and l.
         */
        public static final int p = 0;
        public static final int q = 1;
        public static final int r = 2;
        public static final int s = 3;
        public static final int t = 4;
        public static final int u = 5;
        public static final int v = 6;
        public static final int w = 7;
        public static final int x = 8;
        public static final int y = 9;
        /**
         * A–L index Styleable.z, whose twelve entries match the twelve values 0 to 11.
         */
        public static final int A = 0;
        public static final int B = 1;
        public static final int C = 2;
        public static final int D = 3;
        public static final int E = 4;
        public static final int F = 5;
        public static final int G = 6;
        public static final int H = 7;
        public static final int I = 8;
        public static final int J = 9;
        public static final int K = 10;
        public static final int L = 11;
        /**
         * N and O index the two-entry Styleable.M.
         */
        public static final int N = 0;
        public static final int O = 1;
        /**
         * The arrays are not constant variables, so callers read them from Styleable at runtime
         * instead of copying them; they are created when Styleable is first initialized.
         */
        public static final int[] a = new int[]{16843173, 16843551, 16844359, 2130968624, 2130969223};
        public static final int[] g = new int[]{2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120};
        public static final int[] o = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969112, 2130969121, 2130969122, 2130969123, 2130969933};
        /**
         * z holds only ids below the range of this file's Attr constants, so none of its entries
         * has a named Attr field.
         */
        public static final int[] z = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        /**
         * M shares its first entry with Styleable.a, so the same attribute id sits at index 0 in
         * both tables.
         */
        public static final int[] M = new int[]{16843173, 16844052};

        private Styleable() {
        }
    }
}
