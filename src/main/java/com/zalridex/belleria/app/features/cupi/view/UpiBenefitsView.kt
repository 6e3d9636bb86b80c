/*
 * Builds a list of benefit rows from ProductFeature items, each row an inner UpiBenefitsItem
 * inflated and added to the pane_container LinearLayout. Title, description and connector styling
 * comes from XML attributes read once in the constructor. The public setters can replace those
 * values. Any value still null falls back to the matching default field. Each row reads these
 * outer fields when it is built, so setters must be called before setBenefitItemsList. The last
 * row added gets no visible connector, so the line does not run past the final item.
 */
package com.zalridex.belleria.app.features.cupi.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.zalridex.belleria.app.R
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.ImageResource
import com.zalridex.belleria.app.libs.base.config.actioncenter.model.Resource
import com.zalridex.belleria.app.libs.base.config.partnerbank.model.ProductFeature
import com.zalridex.belleria.app.utils.AppUtils

class UpiBenefitsView: ConstraintLayout {
    /**
     * This is the only constructor, so the view can only be created with an AttributeSet. The
     * layout is inflated and itemContainer bound before attributes are read. The default fields'
     * initializers run before this body, which is why they can serve as fallbacks here.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        View.inflate(context, R.layout.layout_upi_benefits_view, this)
        itemContainer = findViewById(R.id.pane_container)
        val attributesArr = context.obtainStyledAttributes(attrs, R.styleable.UpiBenefitsView)
        try {
            itemTitleTextSize = attributesArr.getFloat(R.styleable.UpiBenefitsView_titleTextSize, defaultTitleTextSize)
            // The colour fallback is the resolved colour of the default resource id, so the stored
            // value is a colour int rather than a resource id.
            itemTitleTextColor = attributesArr.getColor(R.styleable.UpiBenefitsView_titleTextColor, ContextCompat.getColor(context, defaultTitleTextColor))
            itemTitleTextStyle = attributesArr.getInt(R.styleable.UpiBenefitsView_titleTypeface, defaultTitleTextStyle)
            itemDescriptionTextSize = attributesArr.getFloat(R.styleable.UpiBenefitsView_descriptionTextSize, defaultDescriptionTextSize)
            itemDescriptionTextColor = attributesArr.getColor(R.styleable.UpiBenefitsView_descriptionTextColor, ContextCompat.getColor(context, defaultDescriptionTextColor))
            itemDescriptionTextStyle = attributesArr.getInt(R.styleable.UpiBenefitsView_descriptionTypeface, defaultDescriptionTextStyle)
            showConnectorLines = attributesArr.getBoolean(R.styleable.UpiBenefitsView_showConnectorLines, false)
            connectorColor = attributesArr.getColor(R.styleable.UpiBenefitsView_connectorColor, ContextCompat.getColor(context, defaultConnectorColor))
            connectorWidth = attributesArr.getInt(R.styleable.UpiBenefitsView_connectorWidth, defaultConnectorWidth)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Recycled after the try block, so the TypedArray is released whether or not the attribute
        // reads succeeded.
        attributesArr.recycle()
    }

    /**
     * Fallbacks used when a style field is null. The sizes are in sp, because init applies them
     * with COMPLEX_UNIT_SP.
     */
    private var defaultTitleTextSize: Float = 18F
    private var defaultTitleTextColor: Int = R.color.black
    private var defaultTitleTextStyle: Int = Typeface.NORMAL
    private var defaultDescriptionTextSize: Float = 14F
    private var defaultDescriptionTextColor : Int = R.color.black
    private var defaultDescriptionTextStyle: Int = Typeface.NORMAL
    private var defaultConnectorColor: Int = R.color.solitude_dark
    /**
     * Connector width in dp; init passes it through AppUtils.convertDpToPixels before setting the
     * layout width.
     */
    private var defaultConnectorWidth: Int = 2

    /**
     * Nullable overrides, where null means the matching default is used. They are set by the XML
     * attributes in the constructor or by the setters below.
     */
    private var itemTitleTextSize: Float? = null
    private var itemTitleTextColor : Int? = null
    private var itemTitleTextStyle: Int? = null
    private var itemDescriptionTextSize: Float? = null
    private var itemDescriptionTextColor: Int? = null
    private var itemDescriptionTextStyle: Int? = null
    private var showConnectorLines: Boolean = false
    private var connectorColor: Int? = null
    private var connectorWidth: Int? = null

    private lateinit var itemContainer: LinearLayout

    /**
     * Creates one row and appends it. Every row gets weight 1 with MATCH_PARENT in both
     * directions, so rows share the container equally along its orientation. The connectorColor
     * parameter shadows the field of the same name.
     */
    private fun addItem(itemTitle: String?, itemDescription: String?, itemImg: String, showConnector: Boolean, connectorColor: Int?){
        val context = getContext()
        val paneLayout = UpiBenefitsItem(context, itemTitle, itemDescription, itemImg, showConnector, connectorColor)
        paneLayout.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1F)
        itemContainer.addView(paneLayout)
    }

    fun setBenefitItemsList(items: List<ProductFeature>?) {
        items?.let {
            for (item: ProductFeature in it) {
                // A row counts as last when the container already holds size - 1 children.
                // Starting from an empty container with 3 items, childCount is 0, then 1, then 2,
                // so only the third row is added with showConnector false. A null list adds
                // nothing.
                if (itemContainer.childCount == items.size - 1) {
                    addItem(item.title, item.description, item.icon, false, connectorColor)
                } else {
                    addItem(item.title, item.description, item.icon, showConnectorLines, connectorColor)
                }

            }
        }
    }

    /**
     * Declared inner so that init can read the outer view's style fields and defaults directly.
     */
    inner class UpiBenefitsItem : ConstraintLayout {
        private var itemTitle: TextView
        private var itemDescription: TextView
        private var itemImg: ImageView
        private var itemConnector: View
        constructor(context: Context): super(context) {
            View.inflate(context, R.layout.layout_upi_benefits_item, this)
            itemTitle = findViewById(R.id.benefit_item_title)
            itemDescription = findViewById(R.id.benefit_item_description)
            itemImg = findViewById(R.id.benefit_item_img)
            itemConnector = findViewById(R.id.item_connector)
        }

        /**
         * Delegates to the one-argument constructor, so the child views are inflated and bound
         * before init fills and styles them.
         */
        constructor(context: Context, itemTitle: String?, itemDescription: String?, itemImg: String, showConnector: Boolean, connectorColor: Int?): this(context) {
            init(itemTitle, itemDescription, itemImg, showConnector, connectorColor)
        }

        fun init(itemTitle: String?, itemDescription: String?, itemImg: String, showConnector: Boolean, connectorColor: Int?) {
            // init title text and style
            val titleText = this@UpiBenefitsItem.itemTitle
            // A null or empty title hides the TextView with GONE so it takes no space. Size,
            // colour and typeface are still applied.
            if (!itemTitle.isNullOrEmpty()) {
                titleText.text = itemTitle
            } else {
                titleText.visibility = View.GONE
            }
            titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemTitleTextSize ?: defaultTitleTextSize)
            titleText.setTextColor(itemTitleTextColor ?: defaultTitleTextColor)
            val titleTextStyle = Typeface.defaultFromStyle(itemTitleTextStyle ?: defaultTitleTextStyle)
            titleText.typeface = titleTextStyle
            // init desc text and style
            val descriptionText = this@UpiBenefitsItem.itemDescription
            if (!itemDescription.isNullOrEmpty()) {
                // The description is parsed as HTML, so markup in it is rendered, unlike the
                // title, which is set as plain text.
                descriptionText.text = Html.fromHtml(itemDescription)
            } else {
                descriptionText.visibility = View.GONE
            }
            descriptionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, itemDescriptionTextSize ?: defaultDescriptionTextSize)
            descriptionText.setTextColor(itemDescriptionTextColor ?: defaultDescriptionTextColor)
            val descTextStyle = Typeface.defaultFromStyle(itemDescriptionTextStyle ?: defaultDescriptionTextStyle)
            descriptionText.typeface = descTextStyle

            // init image
            val img = Resource.parse(getContext(), itemImg) as ImageResource
            img.load(this@UpiBenefitsItem.itemImg, R.drawable.mt_logo_grey, null)

            // init connector
            val connector = this@UpiBenefitsItem.itemConnector
            // The width is set even when the connector is not shown, so every row keeps the same
            // geometry.
            connector.layoutParams.width = AppUtils.convertDpToPixels(connectorWidth ?: defaultConnectorWidth)
            if (showConnector) {
                connector.setBackgroundColor(connectorColor ?: defaultConnectorColor)
            } else {
                connector.setBackgroundColor(ResourcesCompat.getColor(connector.context.resources, R.color.transparent, null))
            }

        }
    }

    /**
     * Setters only store values. Rows already added keep their styling, and only rows built later
     * by setBenefitItemsList pick up changes. Passing null returns the title size to the default.
     */
    fun setItemTitleSize(size: Float?) {
        this.itemTitleTextSize = size
    }

    fun setItemTitleColor(color: Int) {
        this.itemTitleTextColor = color
    }

    fun setItemTitleStyle(style: Int) {
        this.itemTitleTextStyle = style
    }

    fun setItemDescriptionTextSize(size: Float?) {
        this.itemDescriptionTextSize = size
    }

    fun setItemDescriptionColor(color: Int) {
        this.itemDescriptionTextColor = color
    }

    fun setItemDescriptionStyle(style: Int) {
        this.itemDescriptionTextStyle = style
    }

    fun showConnectorLines(show: Boolean) {
        this.showConnectorLines = show
    }

    fun setConnectorColor(color: Int) {
        this.connectorColor = color
    }

    /**
     * Color.parseColor throws IllegalArgumentException for strings it cannot parse.
     */
    fun setConnectorColor(hex: String) {
        this.connectorColor = Color.parseColor(hex)
    }

    fun setConnectorWidth(width: Int?) {
        this.connectorWidth = width
    }
}
