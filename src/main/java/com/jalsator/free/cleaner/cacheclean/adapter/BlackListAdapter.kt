/*
 * Shows a list of package names as rows with each app's icon and label, and moves a package to the
 * process white list when its button is tapped. onCreateViewHolder inflates a row,
 * onBindViewHolder fills it and stores the row position as the button's tag, and onClick reads
 * that tag back to find the package. The packages list is the same object the caller passed in and
 * is shrunk in place on each click, so the caller's list changes too.
 */
package com.jalsator.free.cleaner.cacheclean.adapter

import com.jalsator.free.cleaner.cacheclean.R
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalsator.free.cleaner.cacheclean.NumberMixer
import com.jalsator.free.cleaner.cacheclean.app.AppConfig
import com.jalsator.free.cleaner.cacheclean.app.VApp
import com.jalsator.free.cleaner.cacheclean.base.helper.DensityUtil
import com.jalsator.free.cleaner.cacheclean.base.helper.ImageLoader
import com.jalsator.free.cleaner.cacheclean.helper.PackageUtils
import com.jalsator.free.cleaner.cacheclean.service.IntentFactory

class BlackListAdapter(private val packages: MutableList<String>) : RecyclerView.Adapter<BlackListAdapter.BlackListViewHolder>(), View.OnClickListener {

    class BlackListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(R.id.appIconIv)
        val nameView: TextView = view.findViewById(R.id.appNameTv)
        val removeView: View = view.findViewById(R.id.addBtn)
    }

    /**
     * Rows are inflated without a parent, so their layout params are set here on every bind: 52dp
     * high, 16dp side margins, a 16dp top margin only on the first row and a 16dp bottom margin
     * only on the last. With a single row, position 0 matches the first branch before itemCount -
     * 1 is checked, so that row gets 16dp top and 8dp bottom.
     */
    private fun applyMargins(holder: BlackListViewHolder, position: Int) {
        val dp52 = DensityUtil.dpToPx(52f)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp52)
        val dp16 = DensityUtil.dpToPx(16f)
        val dp8 = DensityUtil.dpToPx(8f)
        when (position) {
            0 -> params.setMargins(dp16, dp16, dp16, dp8)
            itemCount - 1 -> params.setMargins(dp16, 0, dp16, dp16)
            else -> params.setMargins(dp16, 0, dp16, dp8)
        }
        holder.itemView.layoutParams = params
    }

    override fun onBindViewHolder(holder: BlackListViewHolder, position: Int) {
        applyMargins(holder, position)
        val packageName = packages[position]
        val icon = PackageUtils.getAppIcon(packageName)
        ImageLoader.loadDrawable(holder.iconView, icon)
        holder.nameView.text = PackageUtils.getAppLabel(packageName)
        holder.removeView.tag = position
        holder.removeView.setOnClickListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlackListViewHolder {
        IntentFactory().compose("jtnctd", "eljfmwaa", "yruev")
        val view = View.inflate(VApp.getInstance(), R.layout.item_process_black, null)
        return BlackListViewHolder(view)
    }

    override fun getItemCount(): Int {
        val marker = "aydyzvhynoueojpwom" + IntentFactory().resolve("zktkezsbrplfqsaggqlo")
        return packages.size
    }

    /**
     * The tag holds the position from the last bind. remove drops the first entry equal to that
     * name, and notifyDataSetChanged rebinds every row so the tags match the shorter list.
     */
    override fun onClick(v: View) {
        NumberMixer().mix(151, 240)
        val position = v.tag as Int
        val packageName = packages[position]
        AppConfig.addProcessWhiteList(packageName)
        packages.remove(packageName)
        notifyDataSetChanged()
    }
}
