-- Schema of the panel tool's proposal database (MariaDB). Grade, time and sigma are whole tenths:
-- 25 is 2.5. A grade or rank of -1 means none.
CREATE TABLE IF NOT EXISTS programmes (
  id BIGINT PRIMARY KEY,
  code VARCHAR(20) NOT NULL,
  title VARCHAR(200) NOT NULL DEFAULT '',
  prog_type INT NOT NULL DEFAULT 0
);
CREATE TABLE IF NOT EXISTS obs_runs (
  id BIGINT PRIMARY KEY,
  prog_id BIGINT NOT NULL REFERENCES programmes (id),
  run_code VARCHAR(30) NOT NULL,
  period INT NOT NULL,
  panel CHAR(1) NOT NULL,
  subpanel INT NOT NULL,
  telescope VARCHAR(20) NOT NULL,
  obs_mode CHAR(1) NOT NULL DEFAULT 'v',
  time INT NOT NULL DEFAULT 0,
  grade INT NOT NULL DEFAULT -1,
  sigma INT NOT NULL DEFAULT 0,
  rank INT NOT NULL DEFAULT -1
);
CREATE TABLE IF NOT EXISTS cutoff_values (
  panel CHAR(1) NOT NULL,
  subpanel INT NOT NULL,
  telescope VARCHAR(20) NOT NULL,
  nights INT NOT NULL,
  PRIMARY KEY (panel, subpanel, telescope)
);
