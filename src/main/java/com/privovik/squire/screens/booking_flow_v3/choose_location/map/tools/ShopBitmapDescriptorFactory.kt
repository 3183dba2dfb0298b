/*
 * Builds Google Maps marker icons for shops by drawing a logo bitmap over a background drawable.
 * createMapLogo picks a logo synchronously: a bundled resource when localDrawableRes is set, else
 * a network logo already cached for the shop, else a generated one-letter placeholder.
 * getAsyncNetworkBitmapDescriptorForShop loads the network logo through Glide and stores it in the
 * same per-shop cache, so later createMapLogo calls for that shop return it instead of the
 * placeholder. Every path ends in createDescriptor.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_location.map.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Camera
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.Glide
import com.privovik.SquireGreatestBrothersBarbershop.R
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squireui.utils.dpToPx
import com.privovik.squireui.utils.getThemeColor
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import java.security.MessageDigest
import kotlin.math.abs
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.request.transition.Transition

class ShopBitmapDescriptorFactory(
  context: Context,
  private val shopLogoMargins: Int,
  private val background: Drawable,
  private val selectedBackground: Drawable,
  private val localDrawableRes: Int? = null
) {

  /**
   * Caches are keyed by drawable resource id, or by shop id for network and placeholder logos;
   * nothing in this class removes entries.
   */
  private val localLogoCache = mutableMapOf<Int, Bitmap>()
  private val networkLogoCache = mutableMapOf<String, Bitmap>()
  private val placeholderLogoCache = mutableMapOf<String, Bitmap>()

  // tinting paint objects
  private val grayscalePaint = Paint().apply {
    // Each colour channel becomes the average of red, green and blue. The alpha channel
    // is kept as it is.
    colorFilter = ColorMatrixColorFilter(ColorMatrix(
      floatArrayOf(
        0.33f, 0.33f, 0.33f, 0f, 0f,
        0.33f, 0.33f, 0.33f, 0f, 0f,
        0.33f, 0.33f, 0.33f, 0f, 0f,
        0f, 0f, 0f, 1f, 0f
      )
    ))
  }
  /**
   * SRC_IN keeps the source alpha and replaces its colour with the theme colour, so the white
   * placeholder letter comes out in that colour.
   */
  private val primaryTintPaint = Paint().apply {
    colorFilter = PorterDuffColorFilter(getThemeColor(R.attr.squireColorOnPrimary, context), PorterDuff.Mode.SRC_IN)
  }
  private val secondaryTintPaint = Paint().apply {
    colorFilter = PorterDuffColorFilter(getThemeColor(R.attr.squireColorOnSecondary, context), PorterDuff.Mode.SRC_IN)
  }

  companion object {
    /**
     * Scales the whole bitmap to width by height less containerMargins on each side, without
     * keeping the aspect ratio: width 100, margins 10 and a logo 160 pixels wide give (100 − 20) /
     * 160 = 0.5. With recycle true the source bitmap must not be used afterwards.
     */
    fun resizeBitmap(bitmap: Bitmap, width: Int, height: Int, containerMargins: Int, recycle: Boolean) : Bitmap {

      val margins = containerMargins * 2
      val scaleWidth = (width.toFloat() - margins) / bitmap.width
      val scaleHeight = (height.toFloat() - margins) / bitmap.height

      val matrix = Matrix()
      matrix.postScale(scaleWidth, scaleHeight)

      val resizedLogo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
      if (recycle) bitmap.recycle()

      return resizedLogo
    }
  }

  /**
   * Returns at once with the best logo available now and starts no network load; local and network
   * logos use the grayscale paint, placeholders a theme tint chosen by selection.
   */
  fun createMapLogo(context: Context, shop: Shop, selected: Boolean): ShopMapLogo {
    val padding = dpToPx(context.resources, 12)
    val tintPaint = grayscalePaint

    val backgroundDrawable = background
    val logoIdTemp = localDrawableRes
    return if (logoIdTemp != null) {
      // Decoded and resized only on first use, then reused for every shop.
      val bitmap = localLogoCache.getOrPut(logoIdTemp) {
        resizeBitmap(BitmapFactory.decodeResource(context.resources, logoIdTemp),
          backgroundDrawable.intrinsicWidth,
          backgroundDrawable.intrinsicHeight,
          padding, true)
      }
      ShopMapLogo.LocalMapLogo(createDescriptor(selected, 0f, null, bitmap, tintPaint))
    }
    else {
      val shopId = shop.id
      val networkBitmap = networkLogoCache[shopId]
      if (networkBitmap != null) {
        ShopMapLogo.NetworkMapLogo(createDescriptor(selected, 0f, null, networkBitmap, tintPaint))
      }
      else {
        // The placeholder is the first character of the shop name, or a space when the name is
        // empty, drawn white in a square whose side is the background width less 12 dp on each
        // side.
        val placeholderBitmap = placeholderLogoCache.getOrPut(shopId) {
          val placeholderWidth = backgroundDrawable.intrinsicWidth - (padding * 2)
          val placeholderChar = shop.name.firstOrNull()?.toString() ?: " "
          val paint = Paint().apply {
            color = Color.WHITE
            textSize = context.resources.getDimension(R.dimen.text_title_2_fs3)
            isAntiAlias = true
            isFakeBoldText = true
            style = Paint.Style.FILL
            textAlign = Paint.Align.CENTER
          }
          Bitmap.createBitmap(placeholderWidth, placeholderWidth, Bitmap.Config.ARGB_8888).also {
            val canvas = Canvas(it)
            val xPos: Float = canvas.width / 2f
            // Moves the baseline down by half of ascent plus descent to centre the glyph
            // vertically: with ascent −30 and descent 8 the baseline sits 11 pixels below the
            // middle.
            val yPos: Float = canvas.height / 2f - (paint.descent() + paint.ascent()) / 2f
            canvas.drawText(placeholderChar, 0, placeholderChar.length, xPos, yPos, paint)
          }
        }
        val tintPaintPlaceholder = if (selected) primaryTintPaint else secondaryTintPaint
        ShopMapLogo.PlaceholderMapLogo(createDescriptor(selected, 0f, null, placeholderBitmap, tintPaintPlaceholder), false)
      }
    }
  }

  /**
   * On a cache hit the callback runs synchronously before this returns; otherwise it runs from
   * onResourceReady after the bitmap is stored in networkLogoCache, and not at all if no resource
   * arrives.
   */
  fun getAsyncNetworkBitmapDescriptorForShop(context: Context, shop: Shop, selected: Boolean, callback: (ShopMapLogo.NetworkMapLogo) -> Unit) {
    val tintPaint = grayscalePaint

    val backgroundDrawable = background

    val backgroundBitmapFn = { bitmap: Bitmap ->
      val descriptor = createDescriptor(selected, 0f, null, bitmap, tintPaint)
      callback(ShopMapLogo.NetworkMapLogo(descriptor))
    }

    networkLogoCache[shop.id]?.let {
      backgroundBitmapFn(it)
    } ?: run {
      Glide.with(context)
        .asBitmap()
        .load(null as String?)
        .transform(GlideShopLogoResizeTransformation(backgroundDrawable.intrinsicWidth, backgroundDrawable.intrinsicHeight, shopLogoMargins))
        .into(object : CustomTarget<Bitmap>(backgroundDrawable.intrinsicWidth, backgroundDrawable.intrinsicHeight) {
          override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            networkLogoCache[shop.id] = resource
            backgroundBitmapFn(resource)
          }

          override fun onLoadCleared(placeholder: Drawable?) {
          }
        })
    }
  }

  /**
   * Draws into a fresh bitmap of the background's intrinsic size: the chosen background, then the
   * logo offset by shopLogoMargins through the given paint. A non-zero rotationY turns the drawing
   * about its vertical centre line.
   */
  fun createDescriptor(selected: Boolean, rotationY: Float, dot: Int?, bitmap: Bitmap, paint: Paint) : BitmapDescriptor {
    // Create bitmap for Background
    val bitmap1 = Bitmap.createBitmap(background.intrinsicWidth, background.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap1)
    val noTransform = rotationY == 0f
    if (!noTransform) {
      val angle = 90f
      // Folds the angle around 90: rotationY 30 and 150 both give 30, and 90 gives 90, the edge-on
      // view.
      val xRotation = angle - abs(angle - rotationY)
      Camera().also { camera ->
        camera.save()
        camera.rotateY(xRotation)
        val matrix = Matrix()
        camera.getMatrix(matrix)
        // Shifting to the centre before the rotation and back after it makes the turn happen about
        // the vertical centre line instead of the left edge.
        matrix.preTranslate(-canvas.width / 2f, 0f)
        matrix.postTranslate(canvas.width / 2f, 0f)
        camera.restore()
        canvas.save()
        canvas.concat(matrix)
      }
    }
    // A dot colour takes precedence over selection and draws selectedBackground tinted to that
    // colour with SRC_IN.
    val bg = if (dot != null) {
        selectedBackground.apply {
          colorFilter = PorterDuffColorFilter(dot, PorterDuff.Mode.SRC_IN)
        }
      }
      else if (selected) selectedBackground
      else background

    bg.draw(canvas)
    canvas.drawBitmap(bitmap, shopLogoMargins.toFloat(), shopLogoMargins.toFloat(), paint)
    if (!noTransform) {
      canvas.restore()
    }
    return BitmapDescriptorFactory.fromBitmap(bitmap1)
  }

  /**
   * Applies resizeBitmap with recycle false, leaving the input bitmap to Glide; the output size
   * comes from the constructor, not from outWidth and outHeight.
   */
  class GlideShopLogoResizeTransformation(val targetWidth: Int, val targetHeight: Int, val iconMargins: Int) : BitmapTransformation() {
    private val cacheKeyBytes = "ResizingShopLogoForMapIcon".toByteArray(Key.CHARSET)

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
      return resizeBitmap(toTransform, targetWidth, targetHeight, iconMargins, false)
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
      messageDigest.update(cacheKeyBytes)
    }
  }
}
