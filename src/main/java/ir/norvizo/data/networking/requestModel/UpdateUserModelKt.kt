@file:JvmName("UpdateUserModelKt")

package ir.norvizo.data.networking.requestModel

import ir.norvizo.domain.model.UserModel

/**
 * The ids become province and city; method has no counterpart and is
 * dropped.
 */
fun UpdateUserModel.toUserModel(): UserModel{
    return UserModel(
        name = this.name,
        mobile = this.mobile,
        email = this.email,
        province = this.provinceId,
        city = this.cityId,
        age = this.age,
        gender = this.gender,
        type = this.userType,
        avatar = this.avatar
    )
}
