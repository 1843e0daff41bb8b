/*
 * Lets the user try icon shape, stroke colour and icon size for a theme on a grid of cached app
 * icons. onCreate reads the theme from the intent, copies the icons cached by ThemePreviewActivity
 * into beans, shows the theme's wallpaper if one is found, and fills shapes with the theme's own
 * icon backs followed by thirty built-in shapes. Each control writes its setting into the shared
 * IconThemeLoader and then calls updateThemeConfig, which renders every icon off the main thread
 * and refreshes the preview grid when done. The shape picker is a ViewPager2 whose pages hold up
 * to eight shapes, with one dot per page. selectedPosition and selectedButton keep a single shape
 * checked across all pages.
 */
package com.welrovan.theme.store

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Environment
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.SeekBar

import android.os.Build

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.welrovan.theme.databinding.ThemePreviewConfigLayoutBinding

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import launcher.novel.launcher.app.v2.R

import unnamed.AdIdHelper
import unnamed.BitmapUtil
import unnamed.ColorPickerDialogFragment
import unnamed.ColorSelectionListener
import unnamed.DataBindingUtil
import unnamed.DensityUtils
import unnamed.FileUtils2
import unnamed.IconLayerSet
import unnamed.IconShapeItemBinding
import unnamed.IconThemeLoader
import unnamed.ShortcutItem
import unnamed.ThemeItem
import unnamed.ThemePreviewItemBinding

import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.math.min

/**
 * Acts as its own coroutine scope for updateThemeConfig and as the checked-change listener of
 * bgGroup.
 */
class ThemePreviewConfigActivity : AppCompatActivity(), CoroutineScope,
    RadioGroup.OnCheckedChangeListener {
    /**
     * Backs coroutineContext, so launch calls in this class run in MainScope unless a dispatcher
     * is passed, as updateThemeConfig does.
     */
    private val scope: CoroutineScope = MainScope()
    lateinit var binding: ThemePreviewConfigLayoutBinding
    lateinit var bean: ThemeItem
    lateinit var dm: DisplayMetrics
    /**
     * Icons shown in the preview, filled once in onCreate. updateThemeConfig updates each entry in
     * place by writing its processedIcon.
     */
    val beans = ArrayList<ShortcutItem>()
    /**
     * Folder of the chosen theme, used here only to look for its wallpaper.
     */
    lateinit var fileRoot: File
    lateinit var adapter: ThemeListAdapter
    /**
     * Picker entries in display order. selectedPosition and the page arithmetic in the adapters
     * index into this list.
     */
    val shapes = ArrayList<ShapeBean>()
    lateinit var themeUtil: IconThemeLoader
    /**
     * Index in shapes of the checked entry. It starts at 0, the first theme icon back or the
     * placeholder.
     */
    private var selectedPosition = 0
    private val iconShapeAdapter = IconShapeAdapter()
    /**
     * Together with spanCount this gives 8 shapes per pager page (4 columns by 2 rows).
     */
    val rowCount = 2
    /**
     * Also read by ItemSpacingDecoration to locate the second preview row.
     */
    val spanCount = 4

    /**
     * 当前缩放比例
     */
    fun setScale(currentScale: Float) {
        this.scale = currentScale
    }

    fun getScale(): Float {
        return scale
    }

    fun getSelectedButton(): CompoundButton? {
        return selectedButton
    }

    fun setSelectedButton(selectedButton: CompoundButton?) {
        this.selectedButton = selectedButton
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    fun setSelectedPosition(selectedPosition: Int) {
        this.selectedPosition = selectedPosition
    }

    /**
     * 1.0 leaves icon content at its normal size. The seek bar sets this value and passes it on as
     * iconContentSize.
     */
    private var scale = 1.0f

    /**
     * Button of the checked shape, kept so it can be unchecked when a shape on any page is picked.
     */
    private var selectedButton: CompoundButton? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置状态栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        )
        // Opaque light grey status bar; the leading FF is the alpha byte.
        window.statusBarColor = 0xFFFAFAFA.toInt()
        binding = ThemePreviewConfigLayoutBinding(
            layoutInflater.inflate(R.layout.theme_preview_config_activity, null)
        )
        setContentView(binding.root)

        //顶部留出状态栏高度
        binding.topBar.setPadding(
            binding.topBar.left,
            BitmapUtil.getStatusBarHeight(this),
            binding.topBar.right,
            binding.topBar.bottom
        )
        //获取主题详情
        bean = intent.getSerializableExtra("theme_data") as ThemeItem
        if (ThemePreviewActivity.cachedPreviews.size > 0) beans.addAll(ThemePreviewActivity.cachedPreviews as Collection<ShortcutItem>)
        // An empty list leaves nothing to preview, so the activity is asked to close.
        if (beans.size == 0) finish()
        binding.back.setOnClickListener { view -> finish() }
        //加载默认配置
        themeUtil = IconThemeLoader(this)
        //当前主题加载类
        themeUtil.setThemePackage(this, bean.name)
        dm = resources.displayMetrics
        //壁纸图层，显示当前主题的壁纸
        fileRoot = File(
            FileUtils2.themePlayDir,
            bean.name
        )
        // On Android 10 and later, unless the app still has legacy external storage, the
        // shared-storage fallback below is skipped.
        val isScopedStorage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !Environment.isExternalStorageLegacy()
        // Falls back to .ThemePlay/<theme name> on external storage only when the primary folder
        // is missing. If neither folder exists, no wallpaper is shown.
        if (!fileRoot.exists() && !isScopedStorage) {
            if (Environment.getExternalStorageDirectory() != null) {
                fileRoot = File(
                    Environment.getExternalStorageDirectory().path + "/.ThemePlay/",
                    bean.name
                )
            }
        }
        if (fileRoot.exists()) {
            // wallpaper.jpg is used in preference to wallpaper.png when both exist.
            var wallpaperFile = File(fileRoot, "wallpaper.jpg")
            if (!wallpaperFile.exists()) wallpaperFile = File(fileRoot, "wallpaper.png")
            if (wallpaperFile.exists()) {
                binding.wallpaper.setImageBitmap(
                    BitmapFactory.decodeFile(
                        wallpaperFile.path
                    )
                )
            }
        }
        //主题配置列表配置
        adapter = ThemeListAdapter(this)
        // The adapter creates its own layout manager and decoration, so all three come from the
        // same instance.
        binding.previewList.setAdapter(adapter)
        binding.previewList.setLayoutManager(adapter.layoutManager)
        binding.previewList.addItemDecoration(adapter.itemDecoration)

        //默认禁用一些配置选项
        binding.bgGroup.setEnabled(false)
        binding.bgColorGroup.setEnabled(false)
        binding.defaultOption.setChecked(true)
        binding.borderOption.setEnabled(false)
        binding.defaultOption.setEnabled(false)
        binding.noneOption.setEnabled(false)
        binding.whiteOption.setEnabled(false)
        binding.translucentOption.setEnabled(false)
        binding.transparentOption.setEnabled(false)
        binding.colorPicker.setEnabled(false)

        //添加基础图标形状效果列表
        shapes.clear()
        // Theme icon backs come first, so they take the lowest indices. With none, a single
        // placeholder takes index 0.
        val shapeList = themeUtil.iconBackSets as List<IconLayerSet>
        if (shapeList.isEmpty()) {
            shapes.add(
                ShapeBean(
                    "Default Shape",
                    R.drawable.ic_none, ""
                )
            )
        } else {
            // Each set is labelled Theme1, Theme2 and so on. It keeps its IconLayerSet in
            // themeMatchBean so onShapeChecked can apply it.
            for (i in shapeList.indices) {
                val shapeBean = ShapeBean(
                    "Theme" + (i + 1), shapeList[i].back, ""
                )
                shapeBean.themeMatchBean = shapeList[i]
                shapes.add(shapeBean)
            }
        }
        // Built-in shapes follow. Their shapeString is the name passed to
        // AdIdHelper.shapeFromName, and a non-blank name is what enables the stroke controls.
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_square),
                R.drawable.ic_adaptive_shape_square,
                "square"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_round),
                R.drawable.ic_adaptive_shape_circle,
                "circle"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_squircle),
                R.drawable.ic_adaptive_shape_square_round,
                "squircle"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_rounded_square),
                R.drawable.ic_adaptive_shape_round_square,
                "round_square"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_teardrop),
                R.drawable.ic_adaptive_shape_teardrop,
                "teardrop"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_hexagon),
                R.drawable.ic_adaptive_shape_hexagon,
                "hexagon"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_4),
                R.drawable.ic_adaptive_shape_4,
                "shape4"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_amber),
                R.drawable.ic_adaptive_shape_amber,
                "amber"
            )
        )
        shapes.add(ShapeBean(resources.getString(R.string.icon_shape_stamp), R.drawable.ic_adaptive_shape_stamp, "stamp"))
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_octagon),
                R.drawable.ic_adaptive_shape_octagon,
                "octagon"
            )
        )
        shapes.add(ShapeBean(resources.getString(R.string.icon_shape_lemon), R.drawable.ic_adaptive_shape_lemon, "lemon"))
        shapes.add(ShapeBean(resources.getString(R.string.icon_shape_hive), R.drawable.ic_adaptive_shape_hive, "hive"))
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_round_pentagon),
                R.drawable.ic_adaptive_shape_round_pentagon,
                "round_pentagon"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_round_rectangle),
                R.drawable.ic_adaptive_shape_round_rectangle,
                "round_rectangle"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_heart),
                R.drawable.ic_adaptive_shape_heart,
                "heart"
            )
        )
        shapes.add(ShapeBean(resources.getString(R.string.icon_shape_star), R.drawable.ic_adaptive_shape_star, "star"))
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_1),
                R.drawable.ic_adaptive_shape_1,
                "shape1"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_2),
                R.drawable.ic_adaptive_shape_2,
                "shape2"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_3),
                R.drawable.ic_adaptive_shape_3,
                "shape3"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_5),
                R.drawable.ic_adaptive_shape_5,
                "shape5"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_6),
                R.drawable.ic_adaptive_shape_6,
                "shape6"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_7),
                R.drawable.ic_adaptive_shape_7,
                "shape7"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_8),
                R.drawable.ic_adaptive_shape_8,
                "shape8"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_9),
                R.drawable.ic_adaptive_shape_9,
                "shape9"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_10),
                R.drawable.ic_adaptive_shape_10,
                "shape10"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_11),
                R.drawable.ic_adaptive_shape_11,
                "shape11"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_12),
                R.drawable.ic_adaptive_shape_12,
                "shape12"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_13),
                R.drawable.ic_adaptive_shape_13,
                "shape13"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_14),
                R.drawable.ic_adaptive_shape_14,
                "shape14"
            )
        )
        shapes.add(
            ShapeBean(
                resources.getString(R.string.icon_shape_15),
                R.drawable.ic_adaptive_shape_15,
                "shape15"
            )
        )
        //预览效果的分页列表加载
        binding.shapePager.adapter = ShapePagerAdapter()
        // Ceiling division, matching ShapePagerAdapter.getItemCount. With the placeholder and the
        // 30 built-ins, 31 entries / 8 = 3 remainder 7, so 4 pages.
        var pageCount = shapes.size / (spanCount * rowCount)
        if (shapes.size % (spanCount * rowCount) > 0) pageCount++
        for (i in 0 until pageCount) {
            // One indicator dot per page. ShapePageChangeCallback drives their selected state.
            val point = ImageView(this)
            binding.pointLayout.addView(point)
            point.setImageResource(R.drawable.theme_shape_page_indicator_selector)
        }
        binding.shapePager.registerOnPageChangeCallback(ShapePageChangeCallback(pageCount))
        /**
         * 配置某个效果
         */
        binding.bgGroup.setOnCheckedChangeListener(this)
        // none makes the stroke transparent, gradual uses white at alpha 0x88 (136 of 255), and
        // whole uses opaque white. transparent only turns automatic stroke colour back on and
        // keeps strokeColor. Any other id returns without re-rendering.
        binding.bgColorGroup.setOnCheckedChangeListener { group, checkedId ->
            if (checkedId == R.id.none) {
                setIconBgColor(Color.TRANSPARENT)
            } else if (checkedId == R.id.gradual) {
                setIconBgColor(0x88FFFFFF.toInt())
            } else if (checkedId == R.id.whole) {
                setIconBgColor(Color.WHITE)
            } else if (checkedId == R.id.transparent) themeUtil.strokeAutoFit = true
            else return@setOnCheckedChangeListener
            updateThemeConfig()
        }
        // Opens a 4-column colour dialog with white preselected. The picked colour goes through
        // setIconBgColor, which also ends automatic colouring, and then the icons are re-rendered.
        binding.colorPicker.setOnClickListener {
            val colorFragment = ColorPickerDialogFragment()
            colorFragment.setStyle(R.style.BasicDialog, R.style.BasicDialog)
            val argument = Bundle()
            argument.putInt("title_id", R.string.default_select_color)
            argument.putInt("columns", 4)
            argument.putInt("size", 0)
            colorFragment.arguments = argument
            colorFragment.updateColors(ColorPickerDialogFragment.DEFAULT_COLORS, Color.WHITE)
            colorFragment.show(fragmentManager, "colorDialog")
            colorFragment.colorSelectedListener = ColorSelectionListener { color ->
                setIconBgColor(color)
                updateThemeConfig()
            }
        }
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // The scale is applied only when the finger lifts, so dragging does not start one
            // render per step.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Progress 20 maps to 1.0 and each step is 1%. Progress 0 gives 0.8 and progress
                // 50 gives 1.3.
                val newScale = (seekBar.progress - 20) / 100f + 1f
                setScale(newScale)
                themeUtil.iconContentSize = scale
                updateThemeConfig()
            }
        })
    }

    /**
     * 主要用于配置主题的显示效果
     */
    fun updateThemeConfig() {
        // Runs on the Default dispatcher. Each raw bitmap is wrapped in a drawable and passed,
        // with its title and component, to getThemeConfigDrawable under the current settings. The
        // result is flattened back into processedIcon. Entries without a bitmap keep their
        // previous processedIcon.
        launch(Dispatchers.Default) {
            for (iconBean in beans) {
                val bitmap: Bitmap = iconBean.bitmap ?: continue
                iconBean.processedIcon = DensityUtils.drawableToBitmap(
                    themeUtil.getThemeConfigDrawable(
                        this@ThemePreviewConfigActivity,
                        BitmapDrawable(bitmap),
                        iconBean.title,
                        iconBean.component
                    ),
                    this@ThemePreviewConfigActivity
                )
            }
        }.invokeOnCompletion {
            // invokeOnCompletion fires however the job ends and may run off the main thread, so
            // the list refresh is posted with runOnUiThread.
            runOnUiThread { binding.previewList.getAdapter()!!.notifyDataSetChanged() }
        }
    }

    /**
     * The icon background colour, drawn as the shape's stroke: a set colour ends the automatic
     * one.
     */
    private fun setIconBgColor(color: Int) {
        themeUtil.strokeColor = color
        themeUtil.strokeAutoFit = false
    }

    /**
     * Delegates to MainScope, so jobs started with launch belong to that scope's job.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Handles bgGroup. exist and no set the first flag of autoFitStroke. Any other id leaves the
     * flag unchanged but still re-renders.
     */
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.exist) {
            themeUtil.autoFitStroke[0] = true
        } else if (checkedId == R.id.no) {
            themeUtil.autoFitStroke[0] = false
        }
        updateThemeConfig()
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 主题主体配置列表刷新当前的数据
     */
   inner  class ThemeListAdapter(private val context: Context) :
        RecyclerView.Adapter<ThemeViewHolder>() {
        /**
         * Adds a bottom gap under the second row of icons, as described in getItemOffsets.
         */
        val itemDecoration = ItemSpacingDecoration(this@ThemePreviewConfigActivity)
        /**
         * Four columns with reverseLayout true, so position 0 is placed at the bottom and rows
         * stack upward.
         */
        val layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, true)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
            val binding = DataBindingUtil.inflate<ThemePreviewItemBinding>(
                LayoutInflater.from(context),
                R.layout.theme_preview_item, parent, false
            )
            return ThemeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
            val viewHolder = holder
            //重新算布局的展示参数
            val layoutParams = viewHolder.itemView.layoutParams
            // Square cells taking 90% of the screen width split over 4 columns. On a 1080 px wide
            // screen each cell is 243 px.
            val width = (dm.widthPixels * 0.9 / 4).toInt()
            layoutParams.height = width
            layoutParams.width = width
            viewHolder.itemView.layoutParams = layoutParams
            //数据的绑定，明确展示的图片与文本
            viewHolder.binding.title.setText(beans.get(position).title)
            // Shows the themed bitmap once updateThemeConfig has produced it, and the raw icon
            // until then.
            val bitmap: Bitmap? = beans.get(position).processedIcon
            viewHolder.binding.icon.setImageBitmap(
                if (bitmap != null) beans.get(position)
                    .processedIcon else beans.get(
                    position
                ).bitmap
            )
        }

        override fun getItemCount(): Int {
            return beans.size
        }

        inner class ItemSpacingDecoration(  val activity: ThemePreviewConfigActivity) :
            RecyclerView.ItemDecoration() {
            //第二行的图标下方留出间距
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                val position = parent.getChildLayoutPosition(view)
                // 10% of screen width, for example 108 px on a 1080 px screen.
                val spacing = (activity.dm.widthPixels * 0.1).toInt()
                // Positions spanCount to spanCount + 3 (4 to 7) form the second row. outRect[0, 0,
                // 0] = spacing calls Rect.set(0, 0, 0, spacing), so only a bottom offset is added.
                if (activity.spanCount <= position && position <= 3 + activity.spanCount) {
                    outRect[0, 0, 0] = spacing
                }
            }
        }
    }

    class ThemeViewHolder(val binding: ThemePreviewItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * Holder whose whole view is one page's grid of shapes.
     */
    class RecyclerViewHolder( val recyclerView: RecyclerView) :
        RecyclerView.ViewHolder(
            recyclerView
        )

    /**
     * The pages of the shape picker: each page is a grid of spanCount columns showing its part of
     * the shapes list.
     */
    inner class ShapePagerAdapter : RecyclerView.Adapter<RecyclerViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
            // Each page is a RecyclerView that fills the pager and lays shapes out in spanCount
            // columns.
            val recyclerView = RecyclerView(this@ThemePreviewConfigActivity)
            recyclerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            recyclerView.layoutManager = GridLayoutManager(this@ThemePreviewConfigActivity, spanCount)
            return RecyclerViewHolder(recyclerView)
        }

        override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
            // A new IconShapeAdapter is created on every bind and carries the page index, so a
            // recycled page shows the slice of shapes for its new position.
            val pageAdapter = IconShapeAdapter()
            pageAdapter.setPosition(position)
            holder.recyclerView.adapter = pageAdapter
        }

        override fun getItemCount(): Int {
            val pageSize = spanCount * rowCount
            // Ceiling division by the page size. With 31 shapes this is (31 + 7) / 8 = 4.
            return (shapes.size + pageSize - 1) / pageSize
        }
    }

    /** Marks the dot of the shape page shown. */
    inner class ShapePageChangeCallback(private val pageCount: Int) : ViewPager2.OnPageChangeCallback() {
        /**
         * Only the dot whose index equals the selected page is marked; all others are cleared.
         */
        override fun onPageSelected(position: Int) {
            for (i in 0 until pageCount) {
                binding.pointLayout.getChildAt(i)?.isSelected = i == position
            }
        }
    }

    /**
     * Shows one page of shapes. Its position field holds the page index, not an item position.
     */
    inner class IconShapeAdapter : RecyclerView.Adapter<IconShapeViewHolder>() {
        private var position = 0

        fun setPosition(position: Int) {
            this.position = position
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconShapeViewHolder {
            val binding = DataBindingUtil.inflate<IconShapeItemBinding>(
                LayoutInflater.from(this@ThemePreviewConfigActivity), R.layout.icon_shape_item, parent, false
            )

            return IconShapeViewHolder(binding)
        }

        override fun onBindViewHolder(holder: IconShapeViewHolder, position: Int) {
            val shapeViewHolder = holder
            val layoutParams = shapeViewHolder.itemView.layoutParams
            // Uses the same cell width as the preview grid but is 10% taller to fit the label,
            // giving 243 x 267 px on a 1080 px screen.
            val width = (dm.widthPixels * 0.9 / spanCount).toInt()
            layoutParams.width = width
            layoutParams.height = (width * 1.1f).toInt()
            shapeViewHolder.itemView.layoutParams = layoutParams
            // Converts the item on this page to its index in shapes. Item 2 on page 1 is 2 + 1 * 8
            // = 10.
            val bindingPosition = position + this.position * spanCount * rowCount
            shapeViewHolder.binding.shapeButton.setText(shapes.get(bindingPosition).title)
            // When the stored selection's page is bound, this restores its checked state and
            // records its button so the next pick can uncheck it.
            if (bindingPosition == selectedPosition) {
                shapeViewHolder.binding.shapeButton.setChecked(true)
                selectedButton = shapeViewHolder.binding.shapeButton
            }
            // The entry's own drawable is tried first, then its resource id if positive, then
            // lib_ic_adaptive_shape_square_round.
            var drawable = shapes.get(bindingPosition).drawable
            if (drawable == null && shapes.get(bindingPosition).iconRes > 0) {
                drawable = ResourcesCompat.getDrawable(
                    resources,
                    shapes.get(bindingPosition).iconRes,
                    theme
                )
            }
            if (drawable == null) drawable = resources.getDrawable(R.drawable.lib_ic_adaptive_shape_square_round)
            // The shape icon is drawn above the label at 45% of the cell width, for example 109 px
            // in a 243 px cell.
            val size = (layoutParams.width * 0.45).toInt()
            drawable!!.setBounds(0, 0, size, size)
            shapeViewHolder.binding.shapeButton.setCompoundDrawables(null, drawable, null, null)
            // The tag gives onShapeChecked the entry that belongs to this button.
            shapeViewHolder.binding.shapeButton.tag = shapes.get(bindingPosition)
            shapeViewHolder.binding.shapeButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onShapeChecked(bindingPosition, buttonView, isChecked)
            }
        }

        override fun getItemCount(): Int {
            // Full pages hold 8 items and the last page holds the rest. With 31 shapes, page 3
            // holds min(8, 31 - 24) = 7.
            return min(spanCount * rowCount, shapes.size - position * spanCount * rowCount)
        }
        private fun onShapeChecked(bindingPosition: Int,
                                   buttonView: CompoundButton,
                                   isChecked: Boolean){
        // Only a check acts. The uncheck of the previous button at the end also arrives here and
        // is ignored.
        if (isChecked) {
            val bean = buttonView.tag as ShapeBean
            // Built-in entries apply their named adaptive shape.
            if (bean.shapeString.length > 0) {
                val shape = AdIdHelper.shapeFromName(
                    bean.shapeString
                )
                themeUtil.setIconShape(shape)
            } else {
                // Entries with no shape name clear any adaptive shape and apply their icon back
                // set. matchIndex is that set's index in iconBackSets, or 0 if indexOf returns -1.
                themeUtil.setIconShape(null)
                if (bean.themeMatchBean != null) {
                    themeUtil.iconBackSet = bean.themeMatchBean
                    themeUtil.matchIndex = Math.max(0, themeUtil.iconBackSets.indexOf(bean.themeMatchBean))
                }
            }
            // The stroke and colour controls are enabled only for entries with a shape name.
            binding.bgGroup.setEnabled(bean.shapeString.length > 0)
            binding.bgColorGroup.setEnabled(bean.shapeString.length > 0)
            binding.borderOption.setEnabled(bean.shapeString.length > 0)
            binding.defaultOption.setEnabled(bean.shapeString.length > 0)
            binding.noneOption.setEnabled(bean.shapeString.length > 0)
            binding.whiteOption.setEnabled(bean.shapeString.length > 0)
            binding.translucentOption.setEnabled(bean.shapeString.length > 0)
            binding.transparentOption.setEnabled(bean.shapeString.length > 0)
            binding.colorPicker.setEnabled(bean.shapeString.length > 0)
            updateThemeConfig()
            selectedPosition = bindingPosition
            // Unchecking the old button keeps one shape checked even when it sits on another page.
            if (selectedButton != null) selectedButton!!.setChecked(false)
            selectedButton = buttonView
        }
         }
    }

    class IconShapeViewHolder( val binding: IconShapeItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * One picker entry, holding a label, either a drawable or a resource id for its preview, and a
     * shape name. For theme entries it also holds the IconLayerSet to apply.
     */
    class ShapeBean {
        var shapeString: String
            private set
        var drawable: Drawable? = null
            private set
        var title: String
            private set
        var iconRes = 0
            private set
        var themeMatchBean: IconLayerSet? = null

        /**
         * Leaves drawable null, so the bind code loads the icon from resId.
         */
        constructor(title: String, resId: Int, shapeString: String) {
            this.title = title
            iconRes = resId
            this.shapeString = shapeString
        }

        /**
         * Leaves iconRes at 0, so the bind code uses this drawable or, if it is null, the fallback
         * shape.
         */
        constructor(title: String, drawable: Drawable?, shapeString: String) {
            this.title = title
            this.drawable = drawable
            this.shapeString = shapeString
        }
    }
}
