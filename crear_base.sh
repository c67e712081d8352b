#!/bin/sh
# Creates the role and the three databases of conexion.properties' defaults (main, prueba, hvn) on the
# PostgreSQL server of this machine, dropping them first, and loads src/main/resources/schema.sql into each.
# Run it as root or as the postgres user.
set -e
cd "$(dirname "$0")"
if [ "$(id -un)" = postgres ]; then PSQL="psql"; else PSQL="runuser -u postgres -- psql"; fi
$PSQL -v ON_ERROR_STOP=1 -q -d postgres <<'SQL'
DO $$ BEGIN
  IF NOT EXISTS (SELECT FROM pg_roles WHERE rolname = 'comercial') THEN
    CREATE ROLE comercial LOGIN PASSWORD 'comercial';
  END IF;
END $$;
SQL
for base in comercial comercial_prueba comercial_hvn; do
  $PSQL -v ON_ERROR_STOP=1 -q -d postgres -c "DROP DATABASE IF EXISTS $base WITH (FORCE)" -c "CREATE DATABASE $base OWNER comercial"
  PGPASSWORD=comercial psql -v ON_ERROR_STOP=1 -q -h localhost -U comercial -d $base -f src/main/resources/schema.sql
done
echo "Bases creadas: comercial, comercial_prueba, comercial_hvn"
