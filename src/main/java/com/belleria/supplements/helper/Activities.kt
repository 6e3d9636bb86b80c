package com.belleria.supplements.helper

import android.content.Context
import android.net.Uri

/**
 * A Kotlin object is created once, on first access, and all of its entries are built at that
 * moment.
 */
object Activities {
    /**
     * Only this entry uses a bare host, app_start; every other entry uses the feature host plus a
     * path.
     */
    var APP_STARTUP = object : AddressableActivity {
        override fun getClassPath(): String {
            // Class names are plain strings and are checked only when the intent starts, so
            // renaming a target class breaks launching without any compile error.
            return "com.zalridex.belleria.app.features.splash.SplashActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://app_start").buildUpon()
        }
    }

    var ON_BOARDING = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.onboarding.login.OnBoardingActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/onboarding").buildUpon()
        }
    }

    var EMAIL_LINKING = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.onboarding.login.linkemail.LinkEmailActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/email_linking").buildUpon()
        }
    }

    var PHONE_LINKING = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.onboarding.login.mobile.VerifyMobileActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/phone_linking").buildUpon()
        }
    }

    var FREO_PAY_UPSELL = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.paylater.FreoPayUpsellActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/freo_pay_upsell").buildUpon()
        }
    }

    var QUAL_LANDING = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.qualification.landing.QualLandingActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/qual_landing").buildUpon()
        }
    }

    /**
     * Points to a different class and package than QUAL_LANDING, while its URI differs only by the
     * _old suffix.
     */
    var QUAL_LANDING_OLD = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.qual.DashboardActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/qual_landing_old").buildUpon()
        }
    }

    var QUAL_2_0 = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.qualification.UserProfileQualificationActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/qual_new").buildUpon()
        }
    }

    var POST_AIP = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.postaip.PostAipActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/post_aip").buildUpon()
        }
    }

    /**
     * The target class is PostQualActivity, whose name does not match this constant, so search by
     * the class string.
     */
    var CREDIT_MANAGEMENT = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.rblrevamp.activity.PostQualActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/credit_management").buildUpon()
        }
    }

    /**
     * Its target reads the page address from the "url" extra, so callers pass intentTo a Bundle
     * that holds that key.
     */
    var WEB_LINKS = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.sharedfeature.webview.BelleRiaWebLinkActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/in_app_web_links").buildUpon()
        }
    }

    /**
     * Opens the same class as QUAL_2_0, so only the URI tells these two entries apart.
     */
    var APP_REVIEW = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.qualification.UserProfileQualificationActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/app_review").buildUpon()
        }
    }

    var SETTINGS = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.setting.SettingsActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/setting").buildUpon()
        }
    }

    var E_SIGN_ACTIVITY = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.esign.ESignActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/esign").buildUpon()
        }
    }

    var CURING_AT_SUBMIT = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.qual.curing.CuringPageActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/curing").buildUpon()
        }
    }

    var QUAL_CURING = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.belleria.qualification.curring.DataErrorCurringActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/qual_curing").buildUpon()
        }
    }

    var PERFIOS = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.perfios.PerfiosActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/perfios").buildUpon()
        }
    }

    /**
     * The URI path is netbanking rather than perfios, and FLUTTER_PLUGIN returns the same string.
     */
    var PERFIOS_OLD = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.features.netbanking.NetBankingPageActivity"
        }

        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/netbanking").buildUpon()
        }
    }

    var FLUTTER_PLUGIN = object : AddressableActivity {
        override fun getClassPath(): String {
            return "com.zalridex.belleria.app.flutter.FlutterPluginActivity"
        }

        // Shares its URI with PERFIOS_OLD, so the URI alone cannot show which entry produced it;
        // only getClassPath differs.
        override fun getInAppUri(context: Context, vararg arg: Any?): Uri.Builder {
            return Uri.parse("belleria://feature/netbanking").buildUpon()
        }
    }
}
