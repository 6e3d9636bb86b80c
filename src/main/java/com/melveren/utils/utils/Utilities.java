/*
 * Builds monthly billing-cycle ranges around a statement date, and also deletes folders, extracts
 * ZIP archives and capitalises names. saveZIP writes downloaded bytes into a freshly cleared cache
 * folder and then calls unZIP to extract them there. getBillingCycles returns cycles cached in
 * DataHelper or builds them through getBillingCyclesBasedOnModes. That method calls
 * generateCycles, tags the cycles with modes and drops those that end before the account open
 * date, and the result is stored back in DataHelper. The instance methods are reached through one
 * lazily created shared instance.
 */
package com.melveren.utils.utils;

import android.content.Context;

import com.melveren.helper.common.DataHelper;
import com.melveren.helper.common.TransactionCycle;
import com.melveren.models.response.dashboard.ResponsegetCCInfoDMBody;
import com.melveren.presenter.MyCardSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class Utilities {

    /**
     * Deletes a file or a whole directory tree depth first and returns false at the first failed
     * deletion; anything removed before that failure stays removed. For a plain file listFiles
     * gives null, so only the final delete runs.
     */
    public static boolean deleteFolder(File f) {
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    if (!deleteFolder(file))
                        return false;
                } else {
                    if (!file.delete())
                        return false;
                }
            }
        }
        // A directory can be deleted only after the loop has emptied it, so this runs last.
        return f.delete();
    }

    /**
     * Public and reassignable; getInstance creates it on the first call and returns the same
     * object after that.
     */
    public static Utilities instance = null;


    public static Utilities getInstance() {
        if (instance == null) {
            instance = new Utilities();
        }
        return instance;
    }

    /**
     * Extracts the entries of the archive at _zipFile into _targetLocation and overwrites files of
     * the same name. Any exception is logged and ends the extraction, and entries already written
     * stay in place; context is not used.
     */
    public static void unZIP(String _zipFile, String _targetLocation, Context context) {

        try {
            //create target location folder if not exist
            File targetLocation = new File(_targetLocation);
            if (!targetLocation.isDirectory())
                targetLocation.mkdirs();

            // The canonical form resolves ".." segments and links, so entry paths can be compared
            // against it as plain strings.
            String canonicalTarget = targetLocation.getCanonicalPath();

            FileInputStream fin = new FileInputStream(_zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            try {
                ZipEntry ze = null;
                while ((ze = zin.getNextEntry()) != null) {

                    String path = _targetLocation + File.separator + ze.getName();

                    String canonicalPath = new File(path).getCanonicalPath();
                    // Entries that resolve outside the target folder are skipped; for example
                    // "../x" resolves to the target's parent and fails both tests. Appending the
                    // separator keeps a sibling folder whose name only begins with the target's
                    // name from passing.
                    if (!canonicalPath.equals(canonicalTarget)
                            && !canonicalPath.startsWith(canonicalTarget + File.separator)) {
                        zin.closeEntry();
                        continue;
                    }

                    if (ze.isDirectory()) {
                        File unzipFile = new File(path);
                        if (!unzipFile.isDirectory()) {
                            unzipFile.mkdirs();
                        }
                    } else {
                        // Parent folders are not created for file entries, so one exists only if a
                        // directory entry came earlier or the file sits at the top level.
                        FileOutputStream fout = new FileOutputStream(path, false);
                        try {
                            // Copies one byte per read until read returns -1 at the end of the
                            // current entry.
                            for (int c = zin.read(); c != -1; c = zin.read()) {
                                fout.write(c);
                            }
                            zin.closeEntry();
                        } finally {
                            fout.close();
                        }
                    }
                }
            } finally {
                zin.close();
            }
        } catch (Exception e) {
            Logger.getInstance().printExceptionStackTrace(e);
        }

    }

    /**
     * Returns noOfCycles ranges formatted "MMM dd, yyyy - MMM dd, yyyy", newest first, with the
     * newest range ending in "Present". Cycles that start at the shifted start date run forward
     * while they end before yesterday, and the remaining ones run backward from it.
     */
    public ArrayList<String> generateCycles(String start_date, int noOfCycles) {
        ArrayList<String> toReturn = new ArrayList<String>();
        ArrayList<String> temp = new ArrayList<String>();

        SimpleDateFormat format = null;
        Date startDate = null, endDate = null, nextDate = null, currentDate = null;
        Calendar calStart = null, calEnd = null, calTillDate = null, calYesterday;

        format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        try {
            startDate = format.parse(start_date);
            endDate = format.parse(start_date);
            nextDate = format.parse(start_date);
            currentDate = new Date();
        } catch (ParseException e1) {
            // A start_date not in yyyy-MM-dd form escapes as the ParseException itself, even
            // though the method declares no checked exception.
            throw sneakyThrow(e1);
        }
        calStart = Calendar.getInstance();
        calEnd = Calendar.getInstance();
        calTillDate = Calendar.getInstance();
        calYesterday = Calendar.getInstance();
        // Forward generation stops after the first cycle that ends later than this moment, which
        // is one day before now.
        calYesterday.add(Calendar.DAY_OF_MONTH, -1);

        calStart.setTime(startDate);
        calEnd.setTime(endDate);
        calTillDate.setTime(nextDate);
        // Every cycle boundary is measured from the day after start_date.
        calStart.add(Calendar.DATE, 1);
        calEnd.add(Calendar.DATE, 1);
        calTillDate.add(Calendar.DATE, 1);
        startDate = new Date(calStart.getTimeInMillis());
        endDate = new Date(calEnd.getTimeInMillis());
        nextDate = new Date(calTillDate.getTimeInMillis());

        calStart.setTime(startDate);
        calEnd.setTime(endDate);
        calTillDate.setTime(nextDate);


        // The same formatter now outputs the display form, since parsing is finished.
        format.applyPattern("MMM dd, yyyy");
        boolean isValidCycles = true;
        int index = 0;
        int indexTemp = 0;
        int index1 = 0;
        // Example with the shifted start about 2.5 months before today and 12 cycles: indexes 0 to
        // 2 build three forward cycles, and the third ends in the future, so isValidCycles turns
        // false. Index 3 flushes them as c2, c1, c0 and adds the month before the start, and
        // indexes 4 to 11 add eight more months going backward.
        while (index < noOfCycles) {
            if (nextDate.getTime() < currentDate.getTime() && isValidCycles) {
                // Cycles going forward from the start date are collected in temp
                // and moved to the result newest first
                calStart.setTime(startDate);
                calEnd.setTime(startDate);

                calStart.add(Calendar.MONTH, index1);
                index1++;
                // For cycle k the start is the shifted start plus k months and the end is the
                // shifted start plus k+1 months minus one day, so consecutive cycles meet without
                // gaps.
                calEnd.add(Calendar.MONTH, index1);

                calEnd.add(Calendar.DATE, -1);

                Date cycleStart = calStart.getTime();
                nextDate = calEnd.getTime();
                temp.add(format.format(cycleStart) + " - " + format.format(nextDate));

                // On the last iteration the else branch will not run again to flush temp, so it is
                // flushed here.
                if (index == noOfCycles - 1) {
                    for (int ind = temp.size() - 1; ind >= 0; ind--) {
                        toReturn.add(temp.get(ind));
                        temp.remove(ind);
                    }
                }

                if (calEnd.getTimeInMillis() > calYesterday.getTimeInMillis()) {
                    isValidCycles = false;
                }
            } else {
                // Reversing temp puts the latest forward cycle first, ahead of every backward
                // cycle added after it.
                if (temp.size() > 0) {
                    for (int ind = temp.size() - 1; ind >= 0; ind--) {
                        toReturn.add(temp.get(ind));
                        temp.remove(ind);
                    }
                }

                // Remaining cycles go backwards from the start date
                indexTemp--;
                calStart.setTime(startDate);
                calEnd.setTime(startDate);

                // indexTemp reaches -1 on the first backward step, giving the month that ends the
                // day before the shifted start, and each later step goes one month earlier.
                calStart.add(Calendar.MONTH, indexTemp);
                calEnd.add(Calendar.MONTH, indexTemp + 1);

                calEnd.add(Calendar.DATE, -1);

                Date cycleStart = calStart.getTime();
                nextDate = calEnd.getTime();
                toReturn.add(format.format(cycleStart) + " - " + format.format(nextDate));
                // Once the backward phase starts, the forward branch is never entered again.
                isValidCycles = false;
            }
            index++;
        }

        // With noOfCycles of zero the list is empty and get(0) throws.
        String cycle = toReturn.get(0);
        // The display format contains no hyphen, so lastIndexOf finds the " - " separator and +2
        // keeps "- ". For example "Feb 15, yyyy - Mar 14, yyyy" becomes "Feb 15, yyyy - Present".
        cycle = cycle.substring(0, cycle.lastIndexOf("-")+2).trim()+" Present";
        toReturn.set(0, cycle);
        return toReturn;
    }


    /**
     * Returns the cycles cached in DataHelper when data is downloaded and the cache is non-empty.
     * Otherwise it builds 12 cycles from the dashboard response's statement and card issue dates
     * and caches them. With no dashboard body it returns a new empty list.
     */
    public ArrayList<TransactionCycle> getBillingCycles() {
         ArrayList<TransactionCycle> transactionCycles = null;
        if (DataHelper.getInstance().isDownloaded() && DataHelper.getInstance().getTransactionCycles() != null) {
            if (DataHelper.getInstance().getTransactionCycles().size() > 0) {
                return DataHelper.getInstance().getTransactionCycles();
            } else if (MyCardSdk.getDashboardResponse() != null && MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody() != null) {
                ResponsegetCCInfoDMBody responsegetCCInfoDMBody = MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody();
                transactionCycles = Utilities.getInstance().getBillingCyclesBasedOnModes(responsegetCCInfoDMBody.getStatementDate(), responsegetCCInfoDMBody.getCardIssueDate(), 12);
                DataHelper.getInstance().setTransactionCycles(transactionCycles);
                return transactionCycles;
            }
            // Downloaded but cached list empty and no dashboard body, so nothing is cached.
            return new ArrayList<>();
        } else if (MyCardSdk.getDashboardResponse() != null && MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody() != null) {
            ResponsegetCCInfoDMBody responsegetCCInfoDMBody = MyCardSdk.getDashboardResponse().getResponsegetCCInfoDMBody();
            transactionCycles = Utilities.getInstance().getBillingCyclesBasedOnModes(responsegetCCInfoDMBody.getStatementDate(), responsegetCCInfoDMBody.getCardIssueDate(), 12);
            DataHelper.getInstance().setTransactionCycles(transactionCycles);
            return transactionCycles;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when cycle generation throws, for example on a malformed or empty statement
     * date.
     */
    public ArrayList<TransactionCycle> getBillingCyclesBasedOnModes(String startEndDate, String cardAcctOpenDate, int limit) {
        try {
            ArrayList<TransactionCycle> transactionCycles = new ArrayList<TransactionCycle>();
            ArrayList<String> cycles = generateCycles(startEndDate, limit);

            for (String cycleDate : cycles) {
                // Splitting on "-" leaves the surrounding spaces on both parts, and the newest
                // cycle's second part is " Present".
                String[] cycleDates = cycleDate.split("-");
                TransactionCycle cycle = new TransactionCycle(cycleDates[0], cycleDates[1], cycleDate);
                cycle.setCurrentBillingCycleDates(cycleDate);
                transactionCycles.add(cycle);
            }

            // Modes are assigned only to a full set of 12. The newest cycle gets mode "C" with
            // memo transactions on; every older cycle gets "M" with numberOfMonths equal to its
            // index minus one, as two digits from "00" to "10".
            if (transactionCycles.size() == 12) {
                transactionCycles.get(0).setMode("C");
                transactionCycles.get(0).setNumberOfTransaction("");
                transactionCycles.get(0).setMemoTransaction(true);
                transactionCycles.get(0).setNumberOfMonths("");
                transactionCycles.get(0).setAllWithEmiOption("2");

                transactionCycles.get(1).setMode("M");
                transactionCycles.get(1).setNumberOfTransaction("");
                transactionCycles.get(1).setMemoTransaction(false);
                transactionCycles.get(1).setNumberOfMonths("00");
                transactionCycles.get(1).setAllWithEmiOption("2");

                transactionCycles.get(2).setMode("M");
                transactionCycles.get(2).setNumberOfTransaction("");
                transactionCycles.get(2).setMemoTransaction(false);
                transactionCycles.get(2).setNumberOfMonths("01");
                transactionCycles.get(2).setAllWithEmiOption("2");

                transactionCycles.get(3).setMode("M");
                transactionCycles.get(3).setNumberOfTransaction("");
                transactionCycles.get(3).setMemoTransaction(false);
                transactionCycles.get(3).setNumberOfMonths("02");
                transactionCycles.get(3).setAllWithEmiOption("2");

                transactionCycles.get(4).setMode("M");
                transactionCycles.get(4).setNumberOfTransaction("");
                transactionCycles.get(4).setMemoTransaction(false);
                transactionCycles.get(4).setNumberOfMonths("03");
                transactionCycles.get(4).setAllWithEmiOption("2");

                transactionCycles.get(5).setMode("M");
                transactionCycles.get(5).setNumberOfTransaction("");
                transactionCycles.get(5).setMemoTransaction(false);
                transactionCycles.get(5).setNumberOfMonths("04");
                transactionCycles.get(5).setAllWithEmiOption("2");

                transactionCycles.get(6).setMode("M");
                transactionCycles.get(6).setNumberOfTransaction("");
                transactionCycles.get(6).setMemoTransaction(false);
                transactionCycles.get(6).setNumberOfMonths("05");
                transactionCycles.get(6).setAllWithEmiOption("2");

                transactionCycles.get(7).setMode("M");
                transactionCycles.get(7).setNumberOfTransaction("");
                transactionCycles.get(7).setMemoTransaction(false);
                transactionCycles.get(7).setNumberOfMonths("06");
                transactionCycles.get(7).setAllWithEmiOption("2");

                transactionCycles.get(8).setMode("M");
                transactionCycles.get(8).setNumberOfTransaction("");
                transactionCycles.get(8).setMemoTransaction(false);
                transactionCycles.get(8).setNumberOfMonths("07");
                transactionCycles.get(8).setAllWithEmiOption("2");

                transactionCycles.get(9).setMode("M");
                transactionCycles.get(9).setNumberOfTransaction("");
                transactionCycles.get(9).setMemoTransaction(false);
                transactionCycles.get(9).setNumberOfMonths("08");
                transactionCycles.get(9).setAllWithEmiOption("2");

                transactionCycles.get(10).setMode("M");
                transactionCycles.get(10).setNumberOfTransaction("");
                transactionCycles.get(10).setMemoTransaction(false);
                transactionCycles.get(10).setNumberOfMonths("09");
                transactionCycles.get(10).setAllWithEmiOption("2");

                transactionCycles.get(11).setMode("M");
                transactionCycles.get(11).setNumberOfTransaction("");
                transactionCycles.get(11).setMemoTransaction(false);
                transactionCycles.get(11).setNumberOfMonths("10");
                transactionCycles.get(11).setAllWithEmiOption("2");
            }

            ArrayList<TransactionCycle> mCycles = new ArrayList<>();
            // The newest cycle is always kept, so its "Present" end is never parsed below.
            mCycles.add(0, transactionCycles.get(0));
            try {
                SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
                // If the open date is missing or not in this form, the catch below returns the
                // list holding only the first cycle.
                Date accountOpened = serverFormat.parse(cardAcctOpenDate);
                for (int i = 1; i < transactionCycles.size(); i++) {
                    // The end date is converted from the display form to dd-MM-yyyy and then
                    // parsed back to a Date at midnight.
                    String cycleEndDate = DateUtils.getInstance().getFormattedDate(transactionCycles.get(i).getEndDate(), "MMM dd, yyyy", "dd-MM-yyyy");
                    SimpleDateFormat format2 = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
                    Date cycleEnd = format2.parse(cycleEndDate);

                    // A cycle is kept when it ends on or after the moment the account opened. An
                    // open time later than midnight on the cycle's last day counts as after that
                    // day's midnight, so that cycle is dropped.
                    if (accountOpened.equals(cycleEnd) || accountOpened.before(cycleEnd)) {
                        mCycles.add(transactionCycles.get(i));
                    }
                }
                return mCycles;
            } catch (Exception e) {
                Logger.getInstance().printExceptionStackTrace(e);
            }
            return mCycles;
        } catch (Exception e) {
            Logger.getInstance().printExceptionStackTrace(e);
        }
        return null;
    }

    /**
     * Capitalises each run of ASCII letters and lowercases the rest, leaving other characters as
     * they are; for example "jOHN o'neil" becomes "John O'Neil". A null name throws inside the
     * try, so null is returned.
     */
    public String getNameWithFirstCapitalLetter(String name) {
        try {
            StringBuffer sb = new StringBuffer();
            Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
            Matcher m = p.matcher(name);
            while (m.find()) {
                m.appendReplacement(sb, m.group(1).toUpperCase() + m.group(2).toLowerCase());
            }
            return m.appendTail(sb).toString();
        } catch (Exception e) {
            Logger.getInstance().printExceptionStackTrace(e);
            return name;
        }
    }

    /**
     * Stores stmtDoc as a timestamped ZIP in an "acme" folder under the cache directory and
     * extracts it there, so only the latest statement's files remain. The file name is recorded in
     * DataHelper before any writing, even if a later step fails.
     */
    public void saveZIP(Context context, byte[] stmtDoc) {
        try {
            String fileName = "Acme_Doc_" + System.currentTimeMillis() + ".zip";
            DataHelper.getInstance().setLatestStatementFileName(fileName);
            String docDir = context.getCacheDir().getAbsolutePath() + "/acme";
            String zip = docDir + "/" + fileName;

            File docFolder = new File(docDir);
            // Wiping the folder first removes every earlier archive and its extracted files.
            Utilities.deleteFolder(docFolder);
            if (!docFolder.exists())
                docFolder.mkdirs();

            File fp = new File(docDir);
            if (!fp.exists())
                fp.mkdirs();

            File fpDetail = new File(docDir, fileName);
            if (fpDetail.exists())
                fpDetail.delete();

            FileOutputStream out = new FileOutputStream(fpDetail.getPath());
            try {
                out.write(stmtDoc);
            } finally {
                out.close();
            }

            // The archive itself stays in the folder next to its extracted entries.
            unZIP(zip, new File(docDir).getPath(), context);

        }catch(Exception ex){
            Logger.getInstance().printExceptionStackTrace(ex);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and has no effect at run time, so the original checked
        // exception object is thrown. The RuntimeException return type only lets callers write
        // "throw sneakyThrow(e)"; the method never returns.
        throw (T) thrown;
    }

}
