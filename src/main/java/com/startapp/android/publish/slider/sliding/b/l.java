/*
 * Chooses one implementation of g from Build.VERSION.SDK_INT when the class loads and forwards the
 * four static calls to it. Each subclass replaces only some methods and inherits the rest from the
 * level below. From API 11 the delay comes from m.a() instead of 10, from 14 the two-argument a
 * calls n.a with animation.a(), from 16 the single-view a and c go through o, and from 17 b uses
 * p.a. Levels below 11 all behave alike.
 */
package com.startapp.android.publish.slider.sliding.b;

import android.os.Build;
import android.view.View;
import android.view.ViewParent;

public class l {
    static g a;

    interface g {
        void a(View view, com.startapp.android.publish.slider.sliding.b.a_2 animation);

        int b(View view);

        ViewParent c(View view);

        void a(View view);
    }

    static class a_2 implements g {
        a_2() {
        }

        /**
         * Gives the delay in milliseconds for postInvalidateDelayed.
         */
        long a() {
            return 10;
        }

        @Override
        public void a(View view) {
            view.postInvalidateDelayed(a());
        }

        /**
         * Does nothing below API 14.
         */
        @Override
        public void a(View view, com.startapp.android.publish.slider.sliding.b.a_2 animation) {
        }

        @Override
        public int b(View view) {
            return 0;
        }

        @Override
        public ViewParent c(View view) {
            return view.getParent();
        }
    }

    static class b_2 extends a_2 {
        b_2() {
        }
    }

    static class c_2 extends b_2 {
        c_2() {
        }

        @Override
        long a() {
            return m.a();
        }
    }

    static class d_2 extends c_2 {
        d_2() {
        }

        @Override
        public void a(View view, com.startapp.android.publish.slider.sliding.b.a_2 animation) {
            n.a(view, animation.a());
        }
    }

    static class e_2 extends d_2 {
        e_2() {
        }

        @Override
        public void a(View view) {
            o.a(view);
        }

        @Override
        public ViewParent c(View view) {
            return o.b(view);
        }
    }

    static class f extends e_2 {
        f() {
        }

        @Override
        public int b(View view) {
            return p.a(view);
        }
    }

    static {
        int version = Build.VERSION.SDK_INT;
        if (version >= 17) {
            a = new f();
        } else if (version >= 16) {
            a = new e_2();
        } else if (version >= 14) {
            a = new d_2();
        } else if (version >= 11) {
            a = new c_2();
        } else if (version >= 9) {
            a = new b_2();
        } else {
            a = new a_2();
        }
    }

    public static void a(View view) {
        a.a(view);
    }

    public static void a(View view, com.startapp.android.publish.slider.sliding.b.a_2 animation) {
        a.a(view, animation);
    }

    public static int b(View view) {
        return a.b(view);
    }

    public static ViewParent c(View view) {
        return a.c(view);
    }
}
