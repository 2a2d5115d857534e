/*
 * Holds the CREATE TABLE statements that the TablesMigration steps of StaticDatabase and
 * UserDatabase run during an upgrade. Each array has one statement per entity of its database.
 * Every statement uses IF NOT EXISTS, so running a whole array on a file that already has some of
 * the tables creates only the missing ones and leaves the existing ones, with their rows and
 * columns, untouched. When an entity's columns change, its statement here has to change with it,
 * or a table created by a migration will not match what Room expects.
 */
package com.ralvidor.babyinside.data.db;

/**
 * The tables of StaticDatabase and UserDatabase as Room creates them, for the migrations. The
 * static ones are also the head of src/main/sql/static.sql; the database tests check both against
 * Room.
 */
final class Schema {

    /**
     * Fifteen statements, as many as StaticDatabase lists entities. hospital_bag_things and
     * purchases use INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite never reuses the id of a deleted
     * row in them. child_metrics is keyed by period_id alone, which is why ChildMetricsDao looks a
     * week up by that column only.
     */
    static final String[] STATIC_TABLES = {
            "CREATE TABLE IF NOT EXISTS `period_info` (`id` INTEGER NOT NULL, `period_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `advices` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `text` TEXT NOT NULL, `period_id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `child_metrics` (`period_id` INTEGER NOT NULL, `weight` TEXT, `height` TEXT, `heart_rate` TEXT, `hgc` TEXT, `head_circumference` TEXT, `abdominal_circumference` TEXT, `foot_length` TEXT, `hand_length` TEXT, `baby_like_image_name` TEXT, PRIMARY KEY(`period_id`))",
            "CREATE TABLE IF NOT EXISTS `child_proportions` (`id` INTEGER NOT NULL, `period_id` INTEGER NOT NULL, `lang` TEXT, `text` TEXT, `slider_text` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `kegel_trainings` (`id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `first_training_duration` INTEGER NOT NULL, `first_training_relax_duration` INTEGER NOT NULL, `first_training_repeat_count` INTEGER NOT NULL, `relax_duration` INTEGER NOT NULL, `second_training_durations` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `reference_book_articles` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `data` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `breath_stage_info` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `breath_techniques` (`id` INTEGER NOT NULL, `technique_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `labor_stage` TEXT NOT NULL, `duration` INTEGER NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `breath_technique_types` (`id` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, `technique_kind` TEXT, `technique_id` TEXT, `progress_percent` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `hospital_bag_things` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thing_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchase_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `every_day_articles` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `my_baby_period_info` (`id` INTEGER NOT NULL, `period_id` INTEGER, `lang` TEXT, `description` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `symptoms` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `splash_affirmations` (`id` INTEGER NOT NULL, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`))"
    };

    /**
     * Six statements, as many as UserDatabase lists entities. The hospital_bag_things and
     * purchases statements are word for word the ones in STATIC_TABLES, because both databases
     * declare HospitalBagThingsDbStructure and PurchaseDbStructure; editing one copy without the
     * other leaves the two databases expecting different tables. These rows belong to the user, so
     * the statements must stay additive, and IF NOT EXISTS is what keeps a migration from touching
     * existing data.
     */
    static final String[] USER_TABLES = {
            "CREATE TABLE IF NOT EXISTS `user_advices` (`id` INTEGER NOT NULL, `is_checked` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `hospital_bag_things` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thing_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `completed_kegel_trainings` (`id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `weight_control` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER, `weight` REAL NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchase_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS `baby_checklist` (`id` INTEGER NOT NULL, `period` INTEGER NOT NULL, `isMonth` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    /**
     * Private and empty, so the class cannot be instantiated from outside; it only carries the two
     * arrays.
     */
    private Schema() {
    }
}
