package com.tech.bazaar.agent.data.source.remote.evrilin

import rs.a0_2

import zj.o_2
import zj.r_2
import zj.v_2
import zj.y_2

class ValidateRequestModel_LocationDtoJsonAdapter(moshi: y_2) : o_2<ValidateRequestModel.LocationDto>() {
    /**
     * Positions 0 and 1 here match the when branches below.
     */
    private val options: r_2.a_2 = r_2.a_2.a("latitude", "longitude")

    /**
     * One adapter serves both latitude and longitude.
     */
    private val doubleAdapter: o_2<Double?> = moshi.b(
        Double::class.javaObjectType,
        a0_2.a, "latitude"
    )

    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("ValidateRequestModel.LocationDto").append(')')
    }

    override fun a(reader: r_2): ValidateRequestModel.LocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        reader.d()
        while (reader.m()) {
            when (reader.R(options)) {
                // Missing or null coordinates stay null, so {} reads as LocationDto(null, null).
                0 -> latitude = doubleAdapter.a(reader)
                1 -> longitude = doubleAdapter.a(reader)
                -1 -> {
                    reader.Y()
                    reader.Z()
                }
            }
        }
        reader.f()
        return ValidateRequestModel.LocationDto(latitude = latitude, longitude = longitude)
    }

    override fun c(writer: v_2, value_: ValidateRequestModel.LocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, even when a coordinate is null.
        writer.d()
        writer.o("latitude")
        doubleAdapter.c(writer, value_.latitude)
        writer.o("longitude")
        doubleAdapter.c(writer, value_.longitude)
        writer.m()
    }
}
