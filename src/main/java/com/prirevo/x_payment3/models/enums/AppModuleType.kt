/*
 * Module kinds that can be bought or activated, each with its own string value.
 */
package com.prirevo.x_payment3.models.enums

enum class AppModuleType(val value: String) {
    APP_ACTIVATION("app_activation"),
    TEAM_ACTIVATION("team_activation"),
    TEMPLATE_ACTIVATION("template_activation")
}
