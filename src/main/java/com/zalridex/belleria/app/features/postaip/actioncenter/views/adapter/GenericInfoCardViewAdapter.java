/*
 * Binds the generic card layout for info items whose data map carries a transaction amount and
 * date. It rewrites those two values in place as display strings and then calls the shared
 * GenericCardViewHolder binding. Because onCreateViewHolder is overridden outright, the dueDate
 * handling of the parent adapter does not apply here. Each formatting step is wrapped on its own,
 * so a failure in one is reported to Crashlytics and leaves that raw value for display while the
 * other step still runs.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.viewholder.GenericCardViewHolder;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

public class GenericInfoCardViewAdapter extends GenericCardViewAdapter {

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.card_generic_layout,
                        parent, false);
        return new GenericCardViewHolder(itemView, params) {
            @Override
            public void bindData(ActionCenterItemModel itemModel) {
                Map<String, String> data = itemModel.getData();
                if (data != null) {
                    if (data.containsKey("transaction_amount")) {
                        try {
                            String amount = data.get("transaction_amount");
                            // Double.valueOf throws on a null or non-numeric value; the catch
                            // below then keeps the original string. For example, "1500" parses to
                            // 1500.0 before currency formatting.
                            amount = StringUtils.getFormattedIndianCurrency(Double.valueOf(amount));
                            // The formatted string replaces the raw amount under the same key.
                            data.put("transaction_amount", amount);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to format amount"));
                        }
                    }
                    if (data.containsKey("transaction_date")) {
                        try {
                            String dateFormat = "yyyy-MM-dd";
                            // Locale.ENGLISH keeps parsing the same whatever the device's
                            // language. A value that does not begin with a year-month-day date
                            // throws ParseException and keeps its raw text.
                            SimpleDateFormat smsFormat = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
                            Date txDate = smsFormat.parse(data.get("transaction_date"));
                            String formattedDate = DateUtils.getFormattedBillingDate(context, txDate);
                            data.put("transaction_date", formattedDate);
                        } catch (Exception e) {
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Unable to format date"));
                        }
                    }

                }
                super.bindData(itemModel);
            }
        };
    }
}
