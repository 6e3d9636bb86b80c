/*
 * Adapts payment reminder items for the generic card holder by rewriting the item's data and
 * config maps before the base binding runs. bindData formats the due date. For partners outside a
 * fixed exclusion list, it also formats the total and minimum amounts and uses shouldShowMAD to
 * choose between two template pairs. Both maps are changed in place on the item model, and
 * super.bindData is called last so the rewritten values are in place when it binds.
 */
package com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalridex.belleria.app.R;
import com.zalridex.belleria.app.application.MTApplication;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.ActionCenterBaseViewHolder;
import com.zalridex.belleria.app.features.postaip.actioncenter.views.adapter.viewholder.GenericCardViewHolder;
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ActionCenterItemModel;
import com.zalridex.belleria.app.libs.base.model.BelleRiaPartner;
import com.zalridex.belleria.app.utils.DateUtils;
import com.zalridex.belleria.app.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.Map;

public class PaymentReminderGenericCardViewAdapter extends GenericCardViewAdapter {

    /**
     * Template strings that refer to dueDateFormatted, totalAmountDue and minAmountDue, the keys
     * bindData writes into the item's data; the _MAD pair also includes the minimum amount due.
     */
    private String TITLE_TAD = "@STRING(@text=Payment Due on <br/>{$server.dueDateFormatted:}|@template=true)";
    private String TITLE_TAD_MAD = "@STRING(@text=Payment Pending for <br/>{$server.dueDateFormatted:}|@template=true)";
    private String DESC_TAD = "@STRING(@text=Your total amount due is <br/><b>{$server.totalAmountDue:}</b><br/>Kindly ignore if already paid.|@template=true)";
    private String DESC_TAD_MAD = "@STRING(@text=Your total amount due is <br/><b>{$server.totalAmountDue:}</b><br/>Your Minimum amount due is <br/><b>{$server.minAmountDue:}</b><br/>Kindly ignore if already paid.|@template=true)";

    /**
     * Shows MAD when the device's current date is on or after the date three days before the due date
     **/
    private boolean shouldShowMAD(Map<String,String> data) {
        //Tracked date
        try {
            // dueDate must be in yyyy-MM-dd form; a parse failure is caught below and the method
            // falls through to false.
            Date trackedDate = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH).parse(data.get("dueDate"));
            Calendar c = GregorianCalendar.getInstance();
            c.setTime(trackedDate);
            // The threshold is three calendar days before the due date. With the due date ten days
            // away the method returns false, and from the day three days before it onward it
            // returns true.
            c.add(Calendar.DAY_OF_YEAR, -3);
            Date anonyDate= c.getTime();
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
            Date currentDate;
            try {
                // Formatting today and parsing it back drops the time of day, giving midnight like
                // trackedDate, so equals can match on the threshold day itself.
                currentDate = sdf.parse(sdf.format(new Date()));
                if(currentDate.equals(anonyDate) || currentDate.after(anonyDate)){
                    return true;
                }
            }catch (ParseException ex){
                ex.printStackTrace();
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public ActionCenterBaseViewHolder onCreateViewHolder(Context context, ViewGroup parent, Map<String, Object> params) {
        View view = LayoutInflater.from(context).inflate(R.layout.card_generic_layout, parent, false);
        return new GenericCardViewHolder(view, params) {

            @Override
            public void bindData(final ActionCenterItemModel itemModel) {
                Context context = getItemView().getContext();
                Map<String, String> data = itemModel.getData();

                // Items without dueDate get no formatting or template change and go straight to
                // the base binding.
                if (data.containsKey("dueDate")) {
                    try {
                        // dueDateFormatted is written before the amounts, so a bad amount still
                        // leaves the formatted date in the data while the templates stay
                        // unchanged.
                        data.put("dueDateFormatted", DateUtils.getFormattedBillingDate(context, new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(data.get("dueDate"))));
                        // Format amounts and pick the templates for all partners except the ones below
                        if (!BelleRiaPartner.DMI.equals(MTApplication.getInstance().getPartnerBank()) &&
                                !BelleRiaPartner.MUSKMELON.equals(MTApplication.getInstance().getPartnerBank()) &&
                                !BelleRiaPartner.INCRED.equals(MTApplication.getInstance().getPartnerBank()) &&
                                !BelleRiaPartner.TAPSTART.equals(MTApplication.getInstance().getPartnerBank()) &&
                                !BelleRiaPartner.LENDBOX.equals(MTApplication.getInstance().getPartnerBank()) &&
                                !BelleRiaPartner.CHOLAMANDALAM.equals(MTApplication.getInstance().getPartnerBank())&&
                                !BelleRiaPartner.CREDITSAISON.equals(MTApplication.getInstance().getPartnerBank())&&
                                !BelleRiaPartner.HDBFS.equals(MTApplication.getInstance().getPartnerBank())&&
                                !BelleRiaPartner.FULLERTON.equals(MTApplication.getInstance().getPartnerBank())) {
                            // Both amounts must parse as doubles, or NumberFormatException is
                            // caught below. Because totalAmountDue is written first, a bad
                            // minAmountDue leaves it formatted while the config keeps its earlier
                            // title and description.
                            data.put("totalAmountDue", StringUtils.getFormattedIndianNumberWithSymbol(Double.parseDouble(data.get("totalAmountDue"))));
                            data.put("minAmountDue", StringUtils.getFormattedIndianNumberWithSymbol(Double.parseDouble(data.get("minAmountDue"))));
                        // The chosen pair overwrites title and description in the item's config
                        // map, so the choice stays on the model after this bind.
                        if(  shouldShowMAD(data)){
                            itemModel.getConfigData().put("title", TITLE_TAD_MAD);
                            itemModel.getConfigData().put("description", DESC_TAD_MAD);
                        } else {
                            itemModel.getConfigData().put("title", TITLE_TAD);
                            itemModel.getConfigData().put("description", DESC_TAD);
                        }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every path, including after a caught exception, with whatever changes
                // were made before it.
                super.bindData(itemModel);
            }
        };
    }
}
