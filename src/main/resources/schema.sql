-- Tables and columns that the program's SQL names, in the types the code reads and writes.
-- Many dates are text in dd/MM/yyyy, as the code writes them and reads them with to_date.

CREATE TABLE usuario (
    us_nro serial PRIMARY KEY,
    us_nombre varchar(100) NOT NULL DEFAULT '',
    us_login varchar(50) NOT NULL DEFAULT '',
    us_sena varchar(50) NOT NULL DEFAULT '',
    us_cargo varchar(50) NOT NULL DEFAULT '',
    us_numcaja integer NOT NULL DEFAULT 0,
    us_codemple integer NOT NULL DEFAULT 0,
    us_nivel integer NOT NULL DEFAULT 0,
    us_estadogerente integer NOT NULL DEFAULT 0,
    us_estadoabogado integer NOT NULL DEFAULT 0,
    us_cajaingresoegreso integer NOT NULL DEFAULT 0,
    us_btn_exoneracion integer NOT NULL DEFAULT 0,
    us_btn_bloquear_desbloquear_cliente_credito integer NOT NULL DEFAULT 0,
    us_refinanciar_deuda integer NOT NULL DEFAULT 0,
    us_borrado integer NOT NULL DEFAULT 0
);

CREATE TABLE pancontrol (
    pc_nro integer PRIMARY KEY,
    pc_10vehiculo double precision NOT NULL DEFAULT 0,
    pc_5vehiculo double precision NOT NULL DEFAULT 0,
    pc_bloqueacierrecaja integer NOT NULL DEFAULT 0,
    pc_boton1cobro integer NOT NULL DEFAULT 0,
    pc_boton2cobro integer NOT NULL DEFAULT 0,
    pc_certificado integer NOT NULL DEFAULT 0,
    pc_cjxfecha integer NOT NULL DEFAULT 0,
    pc_cjxusuario integer NOT NULL DEFAULT 0,
    pc_cobentrega integer NOT NULL DEFAULT 0,
    pc_controlalimite integer NOT NULL DEFAULT 0,
    pc_cresolomensual integer NOT NULL DEFAULT 0,
    pc_crecobrototal integer NOT NULL DEFAULT 0,
    pc_cstock integer NOT NULL DEFAULT 0,
    pc_deposito integer NOT NULL DEFAULT 0,
    pc_empresa integer NOT NULL DEFAULT 0,
    pc_exevehiculo double precision NOT NULL DEFAULT 0,
    pc_facturaventa integer NOT NULL DEFAULT 0,
    pc_feccobro integer NOT NULL DEFAULT 0,
    pc_fecventa integer NOT NULL DEFAULT 0,
    pc_implegal varchar(100) NOT NULL DEFAULT '',
    pc_implegalrecibo varchar(100) NOT NULL DEFAULT '',
    pc_imppagaremat integer NOT NULL DEFAULT 0,
    pc_legimp integer NOT NULL DEFAULT 0,
    pc_legimprecibo integer NOT NULL DEFAULT 0,
    pc_local integer NOT NULL DEFAULT 0,
    pc_logo varchar(100) NOT NULL DEFAULT '',
    pc_mensjconfventa integer NOT NULL DEFAULT 0,
    pc_moneda integer NOT NULL DEFAULT 0,
    pc_multxmin double precision NOT NULL DEFAULT 0,
    pc_preventa integer NOT NULL DEFAULT 0,
    pc_sendevolucion integer NOT NULL DEFAULT 0,
    pc_seneliminar integer NOT NULL DEFAULT 0,
    pc_tickettipo integer NOT NULL DEFAULT 0,
    pc_tipcieimp integer NOT NULL DEFAULT 0,
    pc_tipimpdevolucion integer NOT NULL DEFAULT 0,
    pc_tipnegocio integer NOT NULL DEFAULT 0,
    pc_tipnota integer NOT NULL DEFAULT 0,
    pc_tipoimpresionpresupuesto integer NOT NULL DEFAULT 0,
    pc_tipoimpresionventa integer NOT NULL DEFAULT 0,
    pc_tipoprevisualizacion integer NOT NULL DEFAULT 0,
    pc_venta2 integer NOT NULL DEFAULT 0,
    pc_ventadirecta integer NOT NULL DEFAULT 0,
    pc_ventamayorista integer NOT NULL DEFAULT 0
);

CREATE TABLE parametro (
    par_razon varchar(100),
    par_ruc varchar(30),
    par_direc varchar(150),
    par_tel varchar(50),
    par_mem1 varchar(200),
    par_mem2 varchar(200),
    par_mem3 varchar(200),
    par_memp text,
    par_memcb varchar(200),
    par_messa varchar(200),
    par_ciudad varchar(100),
    par_iniciofactura varchar(30),
    par_finfactura varchar(30)
);

CREATE TABLE actualizar_sistema (
    version integer NOT NULL
);
