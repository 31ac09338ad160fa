package com.tech.bazaar.agent.data.source.remote.evrilin

import rs.a0_2

import zj.o_2
import zj.r_2
import zj.v_2
import zj.y_2

/**
 * Reads and writes LocationDto with both coordinates optional. A missing key or a null value
 * leaves that coordinate null, so no mask or second constructor is needed.
 */
class EvriLinRequestModel_LocationDtoJsonAdapter(moshi: y_2) :
    o_2<EvriLinRequestModel.LocationDto>() {
    private val options: r_2.a_2 = r_2.a_2.a("latitude", "longitude")

    /**
     * The boxed Double type lets a null coordinate be read and written. One adapter serves both
     * latitude and longitude.
     */
    private val doubleAdapter: o_2<Double?> =
        moshi.b(Double::class.javaObjectType, a0_2.a, "latitude")

    override fun a(reader: r_2): EvriLinRequestModel.LocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.d()
        while (reader.m()) {
            when (reader.R(options)) {
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
                0 -> latitude = doubleAdapter.a(reader)
                1 -> longitude = doubleAdapter.a(reader)
            }
        }
        reader.f()
        return EvriLinRequestModel.LocationDto(latitude, longitude)
    }

    override fun c(writer: v_2,
        value_: EvriLinRequestModel.LocationDto?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.d()
        writer.o("latitude")
        doubleAdapter.c(writer, value_.latitude)
        writer.o("longitude")
        doubleAdapter.c(writer, value_.longitude)
        writer.m()
    }

    override fun toString(): String = StringBuilder(56)
        .append("GeneratedJsonAdapter(").append("EvriLinRequestModel.LocationDto")
        .append(')').toString()
}
