/*
 * Maps between the domain Barber and its Room cache form: one BarberEntity row per barber in the
 * barbers table, indexed by shopId for per-shop lookups, plus one BarberInstagramPhotoEntity row
 * per photo in a child table tied to its barber by a cascading foreign key. BarberAggregated joins
 * the two through @Relation on the barber id. toBarberAggregated writes each photo's list position
 * as its order column, and toBarber sorts on that column, so a stored list comes back in the order
 * it went in. The name is always written as an embedded entity, while a null embedded name read
 * back becomes a Name with null parts.
 */
package com.privovik.squire.data.features.barbers.storage

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.Relation
import com.privovik.squire.data.features.barbers.Barber
import com.privovik.squire.data.features.common.InstagramPhoto
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.common.storage.NameEmbeddedEntity
import com.privovik.squire.data.features.common.storage.PhotoEmbeddedEntity
import java.time.LocalDateTime

/**
 * A cached barber of a shop. Name and photo are stored as embedded columns.
 */
@Entity(tableName = "barbers", primaryKeys = ["id"], indices = [Index("shopId")])
class BarberEntity(
    @JvmField val id: String,
    @JvmField val shopId: String,
    @JvmField val order: Long,
    @JvmField @Embedded val name: NameEmbeddedEntity?,
    @JvmField @Embedded val photo: PhotoEmbeddedEntity?,
    @JvmField val instagramNickName: String?,
    @JvmField val nextAvailableTime: LocalDateTime?,
    @JvmField val requiresPasscode: Boolean,
    @JvmField val allowMultipleServices: Boolean,
    @JvmField val advanceCancelMinutes: Long,
    @JvmField val advanceBookDays: Int,
    @JvmField val tipEnabled: Boolean,
    @JvmField val canCustomerCancel: Boolean,
    @JvmField val bookNoPay: Boolean,
)

/**
 * One Instagram photo of a cached barber; removed with its barber.
 */
@Entity(
    tableName = "barbers_instagram_photos",
    primaryKeys = ["barberId", "url"],
    foreignKeys = [ForeignKey(
        entity = BarberEntity::class, parentColumns = ["id"], childColumns = ["barberId"], onDelete = ForeignKey.CASCADE
    )]
)
/**
 * The key is barberId plus url, so two photos of one barber with the same url share one row; with
 * the REPLACE insert in BarbersSyncDao, the later photo wins. A barber row must exist before its
 * photos are inserted, and upsertBarbers keeps that order by inserting the barbers first.
 */
class BarberInstagramPhotoEntity(
    @JvmField val barberId: String,
    @JvmField @Embedded val photo: PhotoEmbeddedEntity,
    @JvmField val caption: String,
    @JvmField val order: Int,
)

/**
 * A cached barber with the Instagram photos stored for it.
 */
class BarberAggregated(
    @JvmField @Embedded val barber: BarberEntity,
    @JvmField @Relation(parentColumn = "id", entityColumn = "barberId") val instagramPhotos: List<BarberInstagramPhotoEntity>,
)

/** The photos keep their stored order. */
fun BarberAggregated.toBarber(): Barber = Barber(
    id = barber.id,
    order = barber.order,
    name = Name(barber.name?.firstName, barber.name?.lastName),
    photo = barber.photo?.let { Photo(it.url, it.thumbnailUrl) },
    instagramImages = instagramPhotos.sortedBy { it.order }.map {
        // Sorting happens before mapping because the order column is not carried into
        // InstagramPhoto; for stored orders 2, 0, 1 the photos come out as 0, 1, 2.
        InstagramPhoto(Photo(it.photo.url, it.photo.thumbnailUrl), it.caption)
    },
    instagramNickName = barber.instagramNickName,
    nextAvailableTime = barber.nextAvailableTime,
    requiresPasscode = barber.requiresPasscode,
    allowMultipleServices = barber.allowMultipleServices,
    advanceCancelMinutes = barber.advanceCancelMinutes,
    advanceBookDays = barber.advanceBookDays,
    tipEnabled = barber.tipEnabled,
    canCustomerCancel = barber.canCustomerCancel,
    bookNoPay = barber.bookNoPay,
)

/** The barber as stored for the given shop; each Instagram photo keeps its position as order. */
fun Barber.toBarberAggregated(shopId: String): BarberAggregated = BarberAggregated(
    barber = BarberEntity(
        id = id,
        shopId = shopId,
        order = order,
        name = NameEmbeddedEntity(name.firstName, name.lastName),
        photo = photo?.let { PhotoEmbeddedEntity(it.url, it.thumbnailUrl) },
        instagramNickName = instagramNickName,
        nextAvailableTime = nextAvailableTime,
        requiresPasscode = requiresPasscode,
        allowMultipleServices = allowMultipleServices,
        advanceCancelMinutes = advanceCancelMinutes,
        advanceBookDays = advanceBookDays,
        tipEnabled = tipEnabled,
        canCustomerCancel = canCustomerCancel,
        bookNoPay = bookNoPay,
    ),
    instagramPhotos = instagramImages.mapIndexed { index, image ->
        BarberInstagramPhotoEntity(id, PhotoEmbeddedEntity(image.photo.url, image.photo.thumbnailUrl), image.caption, index)
    },
)
