/*
 * Binds a list of DocUploadModel entries to rows inflated from view_media_attachment. Each row
 * shows the file name, its size in MB and, for files with a password, a password section. Taps on
 * delete or change-password are not handled here; they are passed as adapter positions to an
 * OnDocUploadItemClick, which owns any list changes.
 */
package com.zalridex.belleria.app.features.docupload.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.features.docupload.model.DocUploadModel
import com.zalridex.belleria.app.utils.FileUtils

class DocUploadAdapter(
    private var context: Context?,
    private var docList: ArrayList<DocUploadModel>,
    private var listener: OnDocUploadItemClick
) :
    RecyclerView.Adapter<DocUploadAdapter.DocUploadViewModel>() {

    /**
     * Only swaps the list reference and makes no notify call, so rows refresh only after the
     * caller signals a change to the adapter.
     */
    fun setDocList(docs: ArrayList<DocUploadModel>) {
        this.docList = docs
    }

    class DocUploadViewModel(view: View) : RecyclerView.ViewHolder(view) {
        val fileName: TextView = view.findViewById(R.id.file_name)
        val fileSize: TextView = view.findViewById(R.id.file_size)
        val btnDelete: ImageView = view.findViewById(R.id.btn_delete)
        val passwordLayout: LinearLayout = view.findViewById(R.id.layout_password)
        val txtChangePassword: TextView = view.findViewById(R.id.txt_change_password)
    }

    override fun onBindViewHolder(holder: DocUploadViewModel, position: Int) {
        val item = docList[position]
        holder.fileName.text = item.file.name
        // The size text is FileUtils.getFileSizeInMB formatted into file_size_string; with a null
        // context, the text is set to null.
        holder.fileSize.text =
            context?.getString(R.string.file_size_string, FileUtils.getFileSizeInMB(item.file).toString())
        // A null or empty password hides the password row and its change link; any other value
        // shows it.
        if (item.fileMetaData.password.isNullOrEmpty()) {
            holder.passwordLayout.visibility = View.GONE
        } else {
            holder.passwordLayout.visibility = View.VISIBLE
        }

        // adapterPosition is read at click time rather than captured from position, so the index
        // stays correct after earlier rows are removed.
        holder.btnDelete.setOnClickListener {
            if (listener != null) {
                listener.onRemoveItem(holder.adapterPosition)
            }
        }

        holder.txtChangePassword.setOnClickListener {
            if (listener != null) {
                listener.onPasswordChange(holder.adapterPosition)
            }
        }
    }

    override fun getItemCount(): Int {
        return docList.size
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocUploadViewModel {
        val view = LayoutInflater.from(context).inflate(R.layout.view_media_attachment, parent, false)
        return DocUploadViewModel(view)
    }

    interface OnDocUploadItemClick {
        fun onRemoveItem(position: Int)
        fun onPasswordChange(position: Int)
    }
}
