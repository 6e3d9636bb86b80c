/*
 * Turns the card SDK's transaction and repayment responses into the app's bill and statement
 * models. Each converter is a stateless static function. Billing cycles become formatted
 * previous-bill entries. Maps of transaction lists are flattened into one list in the map's
 * iteration order, with their keys dropped. Repayment results become statement entries.
 */
package com.zalridex.belleria.app.flutter.rbl

import com.zalridex.belleria.app.libs.transaction.v2.model.AllBillDetailsModel
import com.zalridex.belleria.app.libs.transaction.v2.model.AllStatementModel
import com.zalridex.belleria.app.libs.transaction.v2.model.StatementDetailsModel
import com.zalridex.belleria.app.utils.DateUtils
import com.melveren.helper.common.TransactionCycle
import com.melveren.models.response.transactions.GetTransactionsResponse
import com.melveren.models.response.transactions.ViewPaymentHistoryResponse

class RblSdkModelConvertor {
    companion object {
        @JvmStatic
        fun convertBillingCycleData(result: ArrayList<TransactionCycle>): AllBillDetailsModel {
            val model = AllBillDetailsModel()
            model.previousBills = ArrayList()

            // the first cycle is left out of the previous bills
            result.removeAt(0)
            result.forEach {
                val addBillModel = AllBillDetailsModel()
                // Start and end dates each go through DateUtils with the same pattern, so every
                // bill's two dates are formatted alike.
                addBillModel.statementCycleEndDate = DateUtils.getDateInDefaultFormat(
                    it.endDate,
                    "MMM dd, yyyy"
                )
                addBillModel.statementCycleStartDate = DateUtils.getDateInDefaultFormat(
                    it.startDate,
                    "MMM dd, yyyy"
                )

                model.previousBills.add(addBillModel)
            }
            return model
        }

        @JvmStatic
        fun convertTransactionModel(result: Map<String, ArrayList<GetTransactionsResponse.Transaction>>)
        : ArrayList<GetTransactionsResponse.Transaction>{
            val models = ArrayList<GetTransactionsResponse.Transaction>()
            // Keys are discarded; an empty map yields an empty list, and a map holding lists of 2
            // and 3 transactions yields 5.
            result.entries.forEach { entry ->
                models.addAll(entry.value)
            }
            return models
        }

        @JvmStatic
        fun convertLatestStatementData(result: Map<String, ArrayList<GetTransactionsResponse.Transaction>>): AllStatementModel {
            val model = AllStatementModel()
            model.transactions = ArrayList()
            val unBilledTransactions = ArrayList<GetTransactionsResponse.Transaction>()
            result.entries.forEach { entry ->
                unBilledTransactions.addAll(entry.value)
            }

            unBilledTransactions.forEach { transaction ->
                val addTransactionModel = StatementDetailsModel()
                // Every entry is tagged as a card transaction whatever its own transaction type
                // is.
                addTransactionModel.transactionType = "CREDIT_CARD"
                addTransactionModel.merchantName = transaction.narrative
                addTransactionModel.transactionAmount = transaction.amount.toDouble()
                // Only type "C" sets entryType; any other type leaves the field as
                // StatementDetailsModel initialises it.
                if ("C" == transaction.transactionType)
                    addTransactionModel.entryType = "CREDIT"
                addTransactionModel.transactionId = transaction.amssAmslKey
                addTransactionModel.transactionDate = DateUtils.getDateInDefaultFormat(
                    transaction.recordDate,
                    "yyyyMMdd"
                )
                model.transactions.add(addTransactionModel)
            }
            // count is the flattened total, not the number of map entries.
            model.count = unBilledTransactions.size
            return model
        }

        @JvmStatic
        fun convertRepaymentHistory(response: ViewPaymentHistoryResponse?): List<ViewPaymentHistoryResponse.Result>? {
            // Yields null when either the response or its nested response is null; otherwise it
            // returns the result list unchanged.
            return response?.viewPaymentHistoryResponse?.result
        }

        @JvmStatic
        fun convertRepaymentModel(repaymentModel: ViewPaymentHistoryResponse)
        : AllStatementModel?{
            val model = AllStatementModel()

            model.transactions = ArrayList()
            // Unlike the statement converter, the date is copied without reformatting, and no
            // merchant, transaction type or entry type is set.
            repaymentModel.viewPaymentHistoryResponse.result.forEach { repayment ->
                val statement = StatementDetailsModel()
                statement.transactionAmount = repayment.billingAmount.toDouble()
                statement.transactionId = repayment.transactionCode
                statement.transactionDate = repayment.transactionDate

                model.transactions.add(statement)
            }
            model.count = repaymentModel.viewPaymentHistoryResponse.result.size
            return model
        }
    }
}
