package com.belleria.secrets;

public final class R {
  private R() {}

  public static final class bool {
    public static final int cyveria_test_mode = 2131034114;

    public static final int perfios_enabled = 2131034144;

    private bool() {
    }
  }

  public static final class string {
    public static final int app_name_belleria = 2131886284;

    public static final int appsflyer_key = 2131886335;

    public static final int cyveria_app_key = 2131886336;

    public static final int esign_chola_fund_transfer = 2131887624;

    public static final int esign_hdbfs_fund_transfer = 2131887625;

    public static final int esign_muskmelon_fund_transfer = 2131887627;

    public static final int esign_url_chola = 2131887631;

    public static final int esign_url_creditsaison = 2131887632;

    public static final int esign_url_dmi = 2131887633;

    public static final int esign_url_fullerton = 2131887634;

    public static final int esign_url_hdbfs = 2131887635;

    public static final int esign_url_incred = 2131887636;

    public static final int esign_url_lendbox = 2131887637;

    public static final int esign_url_muskmelon = 2131887638;

    public static final int esign_url_rbl = 2131887639;

    public static final int esign_url_tapstart = 2131887640;

    public static final int facebook_app_id = 2131887683;

    public static final int facebook_client_token = 2131887684;

    public static final int fb_login_protocol_scheme = 2131887698;

    public static final int gcm_sender_id = 2131887959;

    public static final int gcm_sender_id_with_prefix = 2131887960;

    public static final int google_server_client_id = 2131887979;

    public static final int insurance_url = 2131888140;

    public static final int insurance_view_policies = 2131888143;

    public static final int moengage_app_id = 2131888523;

    public static final int okyc_url = 2131888831;

    public static final int okyc_url_query_params = 2131888832;

    public static final int partnerKey = 2131888895;

    public static final int perfios_return_url = 2131888962;

    public static final int perfios_url = 2131888964;

    public static final int razor_pay_api_key = 2131889175;

    public static final int user_experior_api_key = 2131889982;

    private string() {
    }
  }
}
