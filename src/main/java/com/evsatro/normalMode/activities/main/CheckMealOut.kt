package com.evsatro.normalMode.activities.main

/**
 * The answer of the meal-out check of an order (no member is read yet).
 */
class CheckMealOut
