/*
 * Shows language choices in a RecyclerView and marks the one whose code matches the current
 * selection with a checked circle, all others unchecked. Tapping a row stores that row's model as
 * the selection, redraws every row, then calls the callback so the owner can react, for example by
 * reading getSelectedLanguage. updateLanguageList swaps the backing list and redraws.
 * setSelectedLanguage changes the selection without redrawing, so visible rows keep their old
 * marks until they are bound again.
 */
package com.gardevex.applanguage

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltanor.colorful.keyboard.R
import com.raltanor.colorful.keyboard.databinding.SettingItemAppLanguageSelectionBinding

class AppLanguageAdapter(
    private val mContext: Context,
    private var defaultLanguageList: ArrayList<AppLanguageModel>,
    private var selectedLanguage: AppLanguageModel? = null,
    private val mCallback: () -> Unit,
) : RecyclerView.Adapter<AppLanguageAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: SettingItemAppLanguageSelectionBinding) : RecyclerView.ViewHolder(binding.root)

    fun getSelectedLanguage() = selectedLanguage

    /**
     * Does not notify the adapter, so call updateLanguageList or otherwise refresh afterwards if
     * the marks must change at once.
     */
    fun setSelectedLanguage(selectedLanguage: AppLanguageModel?) {
        this.selectedLanguage = selectedLanguage
    }

    fun updateLanguageList(list: ArrayList<AppLanguageModel>) {
        defaultLanguageList = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SettingItemAppLanguageSelectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return defaultLanguageList.size
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = defaultLanguageList[position]
        holder.binding.apply {
            // A row is checked only when its code is non-null and equals the selected code. With
            // no selection, the comparison value becomes the text "null", so no real code matches
            // and every row shows unchecked.
            languageSelect.setImageResource(
                if (model.languageCode == null || model.languageCode != selectedLanguage?.languageCode.toString()) {
                    R.drawable.circle_unchecked
                } else {
                    R.drawable.circle_checked
                }
            )
            languageName.text = model.languageTranslatedName.toString()
            // Row views are reused, so the flag is cleared when the model has none; otherwise a
            // previous row's bitmap would stay visible.
            model.flag?.let {
                imageFlag.setImageBitmap(it)
            } ?: imageFlag.setImageDrawable(null)
            holder.itemView.setOnClickListener {
                selectedLanguage = defaultLanguageList[position]
                // A full redraw is needed because the previously checked row, wherever it sits,
                // must be rebound as unchecked.
                notifyDataSetChanged()
                mCallback()
                return@setOnClickListener
            }
        }
    }

}
