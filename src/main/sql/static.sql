-- static.db: the read-only content of the pregnancy calendar and the tools (StaticDatabase).
-- tools/Databases.java runs it into target/generated-assets/static.db when the project builds.
-- The tables are exactly those Room creates for the entities of StaticDatabase; every text is made
-- here from its week, day, level or item number, for each language of res/values/strings_data.xml.

PRAGMA user_version = 32;

CREATE TABLE IF NOT EXISTS `period_info` (`id` INTEGER NOT NULL, `period_id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `advices` (`id` INTEGER NOT NULL, `lang` TEXT NOT NULL, `text` TEXT NOT NULL, `period_id` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `child_metrics` (`period_id` INTEGER NOT NULL, `weight` TEXT, `height` TEXT, `heart_rate` TEXT, `hgc` TEXT, `head_circumference` TEXT, `abdominal_circumference` TEXT, `foot_length` TEXT, `hand_length` TEXT, `baby_like_image_name` TEXT, PRIMARY KEY(`period_id`));
CREATE TABLE IF NOT EXISTS `child_proportions` (`id` INTEGER NOT NULL, `period_id` INTEGER NOT NULL, `lang` TEXT, `text` TEXT, `slider_text` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `kegel_trainings` (`id` INTEGER NOT NULL, `level` INTEGER NOT NULL, `day` INTEGER NOT NULL, `first_training_duration` INTEGER NOT NULL, `first_training_relax_duration` INTEGER NOT NULL, `first_training_repeat_count` INTEGER NOT NULL, `relax_duration` INTEGER NOT NULL, `second_training_durations` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `reference_book_articles` (`id` INTEGER NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `data` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `breath_stage_info` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `breath_techniques` (`id` INTEGER NOT NULL, `technique_id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `labor_stage` TEXT NOT NULL, `duration` INTEGER NOT NULL, `lang` TEXT NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `breath_technique_types` (`id` INTEGER NOT NULL, `sort_id` INTEGER NOT NULL, `technique_kind` TEXT, `technique_id` TEXT, `progress_percent` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `hospital_bag_things` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `thing_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `purchases` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `purchase_type` TEXT NOT NULL, `thing` TEXT NOT NULL, `is_checked` INTEGER NOT NULL, `lang` TEXT NOT NULL);
CREATE TABLE IF NOT EXISTS `every_day_articles` (`id` INTEGER NOT NULL, `day` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `my_baby_period_info` (`id` INTEGER NOT NULL, `period_id` INTEGER, `lang` TEXT, `description` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `symptoms` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `splash_affirmations` (`id` INTEGER NOT NULL, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));

-- Languages (code, index for the ids); temporary, so not kept in the file.
CREATE TEMP TABLE langs (i INTEGER NOT NULL, code TEXT NOT NULL);
INSERT INTO langs VALUES (0, 'en'), (1, 'ru'), (2, 'uk');

-- Weeks 0..40: week texts, pictures period_images/<week>.jpg.
INSERT INTO period_info (id, period_id, lang, description, image)
WITH RECURSIVE w(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM w WHERE n < 40)
SELECT 1000 * (l.i + 1) + w.n, w.n, l.code,
       '<p>Week ' || w.n || ' of your pregnancy.</p><p>Your baby keeps growing this week; rest well and eat regular meals.</p><video-week-article><p>Week ' || w.n || ': take a short walk every day.</p>',
       w.n || '.jpg'
FROM w, langs l;

-- Three advices for each week 0..40.
INSERT INTO advices (id, lang, text, period_id)
WITH RECURSIVE w(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM w WHERE n < 40),
               k(j) AS (SELECT 1 UNION ALL SELECT j + 1 FROM k WHERE j < 3)
SELECT 10000 * (l.i + 1) + 10 * w.n + k.j, l.code,
       CASE k.j WHEN 1 THEN 'Week ' || w.n || ': drink enough water.'
                WHEN 2 THEN 'Week ' || w.n || ': take a walk in the fresh air.'
                ELSE 'Week ' || w.n || ': sleep at least eight hours.' END,
       w.n
FROM w, k, langs l;

-- Measures of the baby for weeks 0..40: grams up to week 22, then kilograms; millimetres up to
-- week 7, then centimetres.
INSERT INTO child_metrics (period_id, weight, height, heart_rate, hgc, head_circumference, abdominal_circumference, foot_length, hand_length, baby_like_image_name)
WITH RECURSIVE w(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM w WHERE n < 40)
SELECT n,
       CASE WHEN n < 2 THEN '-' WHEN n < 23 THEN CAST(n * n AS TEXT) ELSE printf('%.1f', n * n * n / 12000.0) END,
       CASE WHEN n < 2 THEN '-' WHEN n < 8 THEN CAST(n AS TEXT) ELSE printf('%.1f', n * 1.3) END,
       CAST(110 + n AS TEXT), CAST(1000 * (n + 1) AS TEXT), CAST(n * 8 AS TEXT), CAST(n * 7 AS TEXT),
       CAST(n * 2 AS TEXT), CAST(n * 2 AS TEXT), max(n - 1, 2) || '.webp'
FROM w;

-- "Your baby is as big as ..." for weeks 0..40.
INSERT INTO child_proportions (id, period_id, lang, text, slider_text)
WITH RECURSIVE w(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM w WHERE n < 40)
SELECT 1000 * (l.i + 1) + w.n, w.n, l.code,
       'In week ' || w.n || ' your baby is as big as ' ||
       CASE w.n % 5 WHEN 0 THEN 'a pea' WHEN 1 THEN 'a cherry' WHEN 2 THEN 'a plum' WHEN 3 THEN 'an apple' ELSE 'a melon' END || '.',
       'Week ' || w.n
FROM w, langs l;

-- Kegel plan: levels 1..10, days 1..10; holds grow with the level, repeats with the day.
INSERT INTO kegel_trainings (id, level, day, first_training_duration, first_training_relax_duration, first_training_repeat_count, relax_duration, second_training_durations)
WITH RECURSIVE v(level) AS (SELECT 1 UNION ALL SELECT level + 1 FROM v WHERE level < 10),
               d(day) AS (SELECT 1 UNION ALL SELECT day + 1 FROM d WHERE day < 10)
SELECT 100 * v.level + d.day, v.level, d.day, 2 + v.level, 2 + v.level, 8 + d.day, 30,
       (5 + v.level) || ',' || (10 + v.level) || ',' || (15 + v.level)
FROM v, d;

-- Reference book: three categories of three articles in each language.
INSERT INTO reference_book_articles (id, category, title, data, lang)
WITH RECURSIVE c(ci) AS (SELECT 1 UNION ALL SELECT ci + 1 FROM c WHERE ci < 3),
               a(ai) AS (SELECT 1 UNION ALL SELECT ai + 1 FROM a WHERE ai < 3)
SELECT 1000 * (l.i + 1) + 10 * c.ci + a.ai,
       CASE c.ci WHEN 1 THEN 'Nutrition' WHEN 2 THEN 'Health' ELSE 'Tests' END,
       CASE c.ci WHEN 1 THEN 'Nutrition' WHEN 2 THEN 'Health' ELSE 'Tests' END || ': article ' || a.ai,
       '<p>' || CASE c.ci WHEN 1 THEN 'Eat fresh fruit and vegetables.' WHEN 2 THEN 'See your doctor regularly.' ELSE 'Ask which tests you need this month.' END ||
       '</p><ads-300-250><p>Article ' || a.ai || ' ends here.</p>',
       l.code
FROM c, a, langs l;

-- Stages of labor 1..4 (early labor, active stage, transition, pushing), two paragraphs each.
INSERT INTO breath_stage_info (id, type, title, description, lang)
WITH RECURSIVE s(st) AS (SELECT 1 UNION ALL SELECT st + 1 FROM s WHERE st < 4),
               p(pi) AS (SELECT 1 UNION ALL SELECT pi + 1 FROM p WHERE pi < 2)
SELECT 1000 * (l.i + 1) + 10 * s.st + p.pi, s.st,
       CASE s.st WHEN 1 THEN 'Early labor' WHEN 2 THEN 'Active stage' WHEN 3 THEN 'Transition' ELSE 'Pushing' END ||
       CASE p.pi WHEN 1 THEN ': what happens' ELSE ': how to breathe' END,
       CASE p.pi WHEN 1 THEN 'Contractions come more often as this stage goes on.' ELSE 'Breathe calmly and relax between contractions.' END,
       l.code
FROM s, p, langs l;

-- The four techniques, one for each stage of labor; one training lasts a minute.
INSERT INTO breath_techniques (id, technique_id, title, description, labor_stage, duration, lang)
WITH t(ti, tid, title, stage) AS (VALUES
    (1, 'SlowBreathing', 'Slow breathing', 'Early labor'),
    (2, 'LightBreathing', 'Light breathing', 'Active stage'),
    (3, 'PantBlowBreathing', 'Pant-blow breathing', 'Transition'),
    (4, 'PushingBreathing', 'Pushing breathing', 'Pushing'))
SELECT 1000 * (l.i + 1) + t.ti, t.tid, t.title,
       '<p>' || t.title || ': breathe in through the nose and out through the mouth.</p><p>Follow the circle on the screen.</p>',
       t.stage, 60000, l.code
FROM t, langs l;

-- Steps of each technique: breathe in (the circle grows), breathe out (it shrinks), rest.
INSERT INTO breath_technique_types (id, sort_id, technique_kind, technique_id, progress_percent, duration)
WITH t(ti, tid, ms) AS (VALUES (1, 'SlowBreathing', 4000), (2, 'LightBreathing', 2000), (3, 'PantBlowBreathing', 1000), (4, 'PushingBreathing', 3000)),
     k(ki, kind, pct) AS (VALUES (1, 'Inhale', 100), (2, 'Exhale', 0), (3, 'Relax', 0))
SELECT 10 * t.ti + k.ki, k.ki, k.kind, t.tid, k.pct, t.ms
FROM t, k;

-- Hospital bag: four things of each section in each language.
INSERT INTO hospital_bag_things (id, thing_type, thing, is_checked, lang)
WITH s(si, type, name) AS (VALUES (1, 'DuringChildBirth', 'For the birth'), (2, 'BeforeChildBirth', 'Before the birth'),
                                  (3, 'AfterChildBirth', 'After the birth'), (4, 'Other', 'Other')),
     k(ki) AS (VALUES (1), (2), (3), (4))
SELECT 1000 * (l.i + 1) + 10 * s.si + k.ki, s.type, s.name || ': thing ' || k.ki, 0, l.code
FROM s, k, langs l;

-- Shopping list: three items of each category in each language.
INSERT INTO purchases (id, purchase_type, thing, is_checked, lang)
WITH p(pi, type, name) AS (VALUES (1, 'Clothing', 'Clothing'), (2, 'Health', 'Health'), (3, 'Bathing', 'Bathing'),
                                  (4, 'Swaddling', 'Swaddling'), (5, 'Feeding', 'Feeding'), (6, 'ForTheStreet', 'For the street'),
                                  (7, 'ForHome', 'For home'), (8, 'Other', 'Other')),
     k(ki) AS (VALUES (1), (2), (3))
SELECT 1000 * (l.i + 1) + 10 * p.pi + k.ki, p.type, p.name || ': item ' || k.ki, 0, l.code
FROM p, k, langs l;

-- Daily articles for days 0..300; description holds the page blocks as JSON.
INSERT INTO every_day_articles (id, day, title, description, lang)
WITH RECURSIVE d(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM d WHERE n < 300)
SELECT 1000 * (l.i + 1) + d.n, d.n, 'Day ' || d.n,
       '[{"type":"header","content":"Day ' || d.n || '"},{"type":"text","content":"Today is day ' || d.n ||
       ' of your pregnancy."},{"type":"linebreak"},{"type":"ads"},{"type":"text","content":"Have a good day."}]',
       l.code
FROM d, langs l;

-- "My baby" texts for the days 0..300 of the pregnancy.
INSERT INTO my_baby_period_info (id, period_id, lang, description)
WITH RECURSIVE d(n) AS (SELECT 0 UNION ALL SELECT n + 1 FROM d WHERE n < 300)
SELECT 1000 * (l.i + 1) + d.n, d.n, l.code, 'Day ' || d.n || ': your baby is growing every day.'
FROM d, langs l;

-- Ten symptoms in each language.
INSERT INTO symptoms (id, title, description, lang)
WITH s(si, title) AS (VALUES (1, 'Back pain'), (2, 'Constipation'), (3, 'Cramps'), (4, 'Dizziness'), (5, 'Headache'),
                             (6, 'Heartburn'), (7, 'Insomnia'), (8, 'Nausea'), (9, 'Swelling'), (10, 'Tiredness'))
SELECT 1000 * (l.i + 1) + s.si, s.title,
       '<p>' || s.title || ' is common during pregnancy.</p><p>Rest, and tell your doctor if it gets worse.</p>', l.code
FROM s, langs l;

-- 100 splash affirmations in each language (the splash picks one of the first 81).
INSERT INTO splash_affirmations (id, description, lang)
WITH RECURSIVE a(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM a WHERE n < 100)
SELECT 1000 * (l.i + 1) + a.n,
       CASE a.n % 4 WHEN 0 THEN 'I am calm and strong.' WHEN 1 THEN 'My body knows what to do.'
                    WHEN 2 THEN 'Every day brings me closer to my baby.' ELSE 'I trust myself.' END,
       l.code
FROM a, langs l;
