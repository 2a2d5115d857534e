-- baby_static.db: the read-only content of the baby mode (BabyStaticDatabase).
-- tools/Databases.java runs it into target/generated-assets/baby_static.db when the project builds.
-- The tables are exactly those Room creates for the entities of BabyStaticDatabase; every text is
-- made here from its month, day, week or item number, for each language the app offers.

PRAGMA user_version = 1;

CREATE TABLE IF NOT EXISTS `baby_month_info` (`id` INTEGER NOT NULL, `month` INTEGER, `day` INTEGER, `lang` TEXT, `description` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `baby_checklist` (`id` INTEGER NOT NULL, `period` INTEGER NOT NULL, `isMonth` INTEGER, `categoryId` INTEGER, `category` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `baby_skills` (`id` INTEGER NOT NULL, `period` INTEGER, `category` TEXT, `title` TEXT, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `baby_period_info` (`id` INTEGER NOT NULL, `period` INTEGER NOT NULL, `description` TEXT, `lang` TEXT, PRIMARY KEY(`id`));
CREATE TABLE IF NOT EXISTS `baby_sizes` (`id` INTEGER NOT NULL, `period_id` INTEGER, `gender` INTEGER, `height` TEXT, `weight` TEXT, `head` TEXT, PRIMARY KEY(`id`));

CREATE TEMP TABLE langs (i INTEGER NOT NULL, code TEXT NOT NULL);
INSERT INTO langs VALUES (0, 'en'), (1, 'ru'), (2, 'uk');

-- A text for every day 0..31 of every month 0..12 of the first year.
INSERT INTO baby_month_info (id, month, day, lang, description)
WITH RECURSIVE m(mo) AS (SELECT 0 UNION ALL SELECT mo + 1 FROM m WHERE mo < 12),
               d(dy) AS (SELECT 0 UNION ALL SELECT dy + 1 FROM d WHERE dy < 31)
SELECT 100000 * (l.i + 1) + 100 * m.mo + d.dy, m.mo, d.dy, l.code,
       'Month ' || m.mo || ', day ' || d.dy || ': cuddle, feed and talk to your baby.'
FROM m, d, langs l;

-- Checklist: weeks 1..4 (isMonth 0) and months 1..12 (isMonth 1), three items each in three of
-- the 16 categories.
INSERT INTO baby_checklist (id, period, isMonth, categoryId, category, description, lang)
WITH RECURSIVE n(v) AS (SELECT 1 UNION ALL SELECT v + 1 FROM n WHERE v < 12),
               p(period, isMonth) AS (SELECT v, 0 FROM n WHERE v <= 4 UNION ALL SELECT v, 1 FROM n),
               k(ki) AS (SELECT 1 UNION ALL SELECT ki + 1 FROM k WHERE ki < 3)
SELECT 100000 * (l.i + 1) + 1000 * p.isMonth + 10 * p.period + k.ki, p.period, p.isMonth,
       1 + (p.period + k.ki) % 16, 'category ' || (1 + (p.period + k.ki) % 16),
       CASE p.isMonth WHEN 1 THEN 'Month ' ELSE 'Week ' END || p.period || ': task ' || k.ki, l.code
FROM p, k, langs l;

-- Skills of every month 0..12: two categories with two skills each.
INSERT INTO baby_skills (id, period, category, title, description, lang)
WITH RECURSIVE m(mo) AS (SELECT 0 UNION ALL SELECT mo + 1 FROM m WHERE mo < 12),
               c(ci) AS (SELECT 1 UNION ALL SELECT ci + 1 FROM c WHERE ci < 2),
               s(si) AS (SELECT 1 UNION ALL SELECT si + 1 FROM s WHERE si < 2)
SELECT 100000 * (l.i + 1) + 100 * m.mo + 10 * c.ci + s.si, m.mo,
       CASE c.ci WHEN 1 THEN 'Movement' ELSE 'Communication' END,
       CASE c.ci WHEN 1 THEN 'Movement' ELSE 'Communication' END || ' skill ' || s.si,
       'In month ' || m.mo || ' the baby learns something new.', l.code
FROM m, c, s, langs l;

-- A text for every month 0..12.
INSERT INTO baby_period_info (id, period, description, lang)
WITH RECURSIVE m(mo) AS (SELECT 0 UNION ALL SELECT mo + 1 FROM m WHERE mo < 12)
SELECT 1000 * (l.i + 1) + m.mo, m.mo, 'Month ' || m.mo || ' of your baby''s life.', l.code
FROM m, langs l;

-- Typical sizes for every month 0..12 and gender (0 unknown, 1 boy, 2 girl).
INSERT INTO baby_sizes (id, period_id, gender, height, weight, head)
WITH RECURSIVE m(mo) AS (SELECT 0 UNION ALL SELECT mo + 1 FROM m WHERE mo < 12),
               g(ge) AS (SELECT 0 UNION ALL SELECT ge + 1 FROM g WHERE ge < 2)
SELECT 10 * m.mo + g.ge, m.mo, g.ge,
       printf('%.1f', 50 + 2.2 * m.mo - 0.5 * (g.ge = 2)),
       printf('%.1f', 3.4 + 0.6 * m.mo - 0.2 * (g.ge = 2)),
       printf('%.1f', 35 + 0.9 * m.mo - 0.3 * (g.ge = 2))
FROM m, g;
