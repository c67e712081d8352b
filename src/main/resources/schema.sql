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
    par_razon varchar(100) NOT NULL DEFAULT '',
    par_ruc varchar(30) NOT NULL DEFAULT '',
    par_direc varchar(150) NOT NULL DEFAULT '',
    par_tel varchar(50) NOT NULL DEFAULT '',
    par_mem1 varchar(200) NOT NULL DEFAULT '',
    par_mem2 varchar(200) NOT NULL DEFAULT '',
    par_mem3 varchar(200) NOT NULL DEFAULT '',
    par_memp text NOT NULL DEFAULT '',
    par_memcb varchar(200) NOT NULL DEFAULT '',
    par_messa varchar(200) NOT NULL DEFAULT '',
    par_ciudad varchar(100) NOT NULL DEFAULT '',
    par_iniciofactura varchar(30) NOT NULL DEFAULT '',
    par_finfactura varchar(30) NOT NULL DEFAULT ''
);

-- The one row of the company's parameters, which Configuración > Parámetros modifies.
INSERT INTO parametro DEFAULT VALUES;

CREATE TABLE actualizar_sistema (
    version integer NOT NULL
);


-- Tables of the data-access classes (Controler) and of the screens' own SQL. Text columns default to '', numbers to 0,
-- so rows inserted with some columns left out read back without nulls.

CREATE TABLE actcredito (
    fecha text DEFAULT ''
);

CREATE TABLE actualizar_salditos (
    id integer DEFAULT 0,
    estado integer DEFAULT 0
);

CREATE TABLE adelanto (
    ad_nro integer DEFAULT 0,
    ad_borrado integer DEFAULT 0,
    ad_deposito integer DEFAULT 0,
    ad_empleado integer DEFAULT 0,
    ad_estacomocuenta integer DEFAULT 0,
    ad_fecha text DEFAULT '',
    ad_hora text DEFAULT '',
    ad_liqgenerado integer DEFAULT 0,
    ad_liquidado integer DEFAULT 0,
    ad_moneda integer DEFAULT 0,
    ad_monto numeric DEFAULT 0,
    ad_nroliquidacion integer DEFAULT 0,
    ad_nrorecibo integer DEFAULT 0,
    ad_observacion text DEFAULT '',
    ad_pc text DEFAULT '',
    ad_tipo integer DEFAULT 0,
    ad_tipoadelanto integer DEFAULT 0,
    ad_usuario integer DEFAULT 0
);

CREATE TABLE adelantoschapista (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    funcionario_id integer DEFAULT 0,
    gasto_id integer DEFAULT 0,
    moneda integer DEFAULT 0,
    monto numeric DEFAULT 0,
    descripcion text DEFAULT '',
    borrado integer DEFAULT 0
);

CREATE TABLE agenda_mantenimiento (
    ven_nro integer DEFAULT 0,
    fecha text DEFAULT '',
    cliente text DEFAULT '',
    ci text DEFAULT '',
    celular text DEFAULT '',
    detalle text DEFAULT '',
    chasis text DEFAULT ''
);

CREATE TABLE anfabricacion (
    anfa_cod integer DEFAULT 0,
    anfa_descripcion text DEFAULT ''
);

CREATE TABLE anulacion (
    an_nro integer DEFAULT 0,
    an_fecha text DEFAULT '',
    an_hora text DEFAULT '',
    an_motivo text DEFAULT '',
    an_numoperacio integer DEFAULT 0,
    an_operacion integer DEFAULT 0,
    an_pc text DEFAULT '',
    an_usuario integer DEFAULT 0
);

CREATE TABLE anulacioncuota (
    anc_fecha text DEFAULT '',
    anc_hora text DEFAULT '',
    anc_nropago integer DEFAULT 0,
    anc_pc text DEFAULT '',
    anc_usuario integer DEFAULT 0
);

CREATE TABLE arqcaja (
    arq_nro integer DEFAULT 0,
    arq_caja text NOT NULL DEFAULT '',
    arq_cajinicial numeric DEFAULT 0,
    arq_compcontado numeric DEFAULT 0,
    arq_efecaja numeric DEFAULT 0,
    arq_efecontado numeric DEFAULT 0,
    arq_faccrecobrado numeric DEFAULT 0,
    arq_fecha text DEFAULT '',
    arq_hora text DEFAULT '',
    arq_totcheque numeric DEFAULT 0,
    arq_totgasto numeric DEFAULT 0,
    arq_tottarcredito numeric DEFAULT 0,
    arq_tottardebito numeric DEFAULT 0,
    arq_totvencontado numeric DEFAULT 0,
    arq_totvencredito numeric DEFAULT 0,
    arq_usuario integer DEFAULT 0
);

CREATE TABLE auditoria (
    a_accion text DEFAULT '',
    a_codelemento text DEFAULT '',
    a_codoperacion integer DEFAULT 0,
    a_fecha text DEFAULT '',
    a_hora text DEFAULT '',
    a_maquina text DEFAULT '',
    a_monto numeric DEFAULT 0,
    a_usuario integer DEFAULT 0,
    aud_codorigen integer DEFAULT 0,
    aud_fecha text DEFAULT '',
    aud_hora text DEFAULT '',
    aud_maquina text DEFAULT '',
    aud_motivo text DEFAULT '',
    aud_operacion text DEFAULT '',
    aud_origen text DEFAULT '',
    aud_sql text DEFAULT '',
    aud_usuario integer DEFAULT 0
);

CREATE TABLE autofactura_detalle (
    ncd_codigo integer DEFAULT 0,
    ncd_0precio numeric DEFAULT 0,
    ncd_10precio numeric DEFAULT 0,
    ncd_5precio numeric DEFAULT 0,
    ncd_cantidad numeric DEFAULT 0,
    ncd_chasis text DEFAULT '',
    ncd_detalle text DEFAULT '',
    ncd_precio numeric DEFAULT 0
);

CREATE TABLE autofacturas (
    ncr_codigo integer DEFAULT 0,
    ncr_10total numeric DEFAULT 0,
    ncr_5total numeric DEFAULT 0,
    ncr_borrado integer DEFAULT 0,
    ncr_cedula text DEFAULT '',
    ncr_condicion integer DEFAULT 0,
    ncr_empresa integer DEFAULT 0,
    ncr_exentatotal numeric DEFAULT 0,
    ncr_fecha text DEFAULT '',
    ncr_fechaborrado text DEFAULT '',
    ncr_maquina text DEFAULT '',
    ncr_maquinaborrado text DEFAULT '',
    ncr_moneda integer DEFAULT 0,
    ncr_nrodocumento text DEFAULT '',
    ncr_timbrado text DEFAULT '',
    ncr_total numeric DEFAULT 0,
    ncr_usuario integer DEFAULT 0,
    ncr_usuarioborrado integer DEFAULT 0
);

CREATE TABLE balance_gastoxotros (
    bgo_id serial PRIMARY KEY,
    bgo_balance integer DEFAULT 0,
    bgo_codigo integer DEFAULT 0,
    bgo_moneda integer DEFAULT 0,
    bgo_tipo integer DEFAULT 0
);

CREATE TABLE balanceneutro_gastoxotros (
    bgo_id serial PRIMARY KEY,
    bgo_balance integer DEFAULT 0,
    bgo_codigo integer DEFAULT 0,
    bgo_moneda integer DEFAULT 0,
    bgo_tipo integer DEFAULT 0
);

CREATE TABLE banco (
    ban_nro integer DEFAULT 0,
    ban_descripcion text DEFAULT ''
);

CREATE TABLE bien (
    bie_codigo text DEFAULT '',
    bie_baja integer DEFAULT 0,
    bie_borrado integer DEFAULT 0,
    bie_deposito integer DEFAULT 0,
    bie_descripcion text DEFAULT '',
    bie_fechabaja text DEFAULT '',
    bie_fechaingreso text DEFAULT '',
    bie_fechamodi text DEFAULT '',
    bie_id integer DEFAULT 0,
    bie_moneda integer DEFAULT 0,
    bie_motivo text DEFAULT '',
    bie_observacion text DEFAULT '',
    bie_pccarga integer DEFAULT 0,
    bie_pcmodi integer DEFAULT 0,
    bie_usuariocarga integer DEFAULT 0,
    bie_usuariomodi integer DEFAULT 0,
    bie_valorinicial numeric DEFAULT 0,
    bie_valortasado numeric DEFAULT 0
);

CREATE TABLE borrarliquidacion (
    id serial PRIMARY KEY,
    codigoliquidacion integer DEFAULT 0,
    borrado integer DEFAULT 0,
    fecha text DEFAULT '',
    hora text DEFAULT '',
    maquina text DEFAULT '',
    usuario integer DEFAULT 0
);

CREATE TABLE cabecerafacturacionlibre (
    fl_codigo integer DEFAULT 0
);

CREATE TABLE caja_ahorro (
    cah_codigo integer DEFAULT 0,
    cah_banco integer DEFAULT 0,
    cah_borrado integer DEFAULT 0,
    cah_cedula text DEFAULT '',
    cah_codigocuenta integer DEFAULT 0,
    cah_deposito text DEFAULT '',
    cah_estado integer DEFAULT 0,
    cah_fecha text DEFAULT '',
    cah_fechaultimo text DEFAULT '',
    cah_hora text DEFAULT '',
    cah_ingresocaja integer DEFAULT 0,
    cah_maquina text DEFAULT '',
    cah_moneda integer DEFAULT 0,
    cah_monto numeric DEFAULT 0,
    cah_observacion text DEFAULT '',
    cah_usuario integer DEFAULT 0,
    cah_vendedor integer DEFAULT 0,
    caja text DEFAULT ''
);

CREATE TABLE cajchica (
    caj_nro integer DEFAULT 0,
    caj_caja text DEFAULT '',
    caj_cerrado integer DEFAULT 0,
    caj_deposito integer DEFAULT 0,
    caj_fecha text DEFAULT '',
    caj_hora text DEFAULT '',
    caj_observacion text DEFAULT '',
    caj_responsable text DEFAULT '',
    caj_totacomulado numeric DEFAULT 0,
    caj_total numeric DEFAULT 0,
    caj_usuario integer DEFAULT 0
);

CREATE TABLE cajchica_chapa (
    caj_nro integer DEFAULT 0,
    caj_caja text DEFAULT '',
    caj_cerrado integer DEFAULT 0,
    caj_deposito integer DEFAULT 0,
    caj_fecha text DEFAULT '',
    caj_hora text DEFAULT '',
    caj_observacion text DEFAULT '',
    caj_responsable text DEFAULT '',
    caj_totacomulado numeric DEFAULT 0,
    caj_total numeric DEFAULT 0,
    caj_usuario integer DEFAULT 0
);

CREATE TABLE cambio_volantes (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    nombre text DEFAULT '',
    chasis text DEFAULT '',
    modelo text DEFAULT '',
    color text DEFAULT '',
    estado text DEFAULT '',
    pago numeric DEFAULT 0,
    adelanto numeric DEFAULT 0,
    cancelado integer DEFAULT 0,
    borrado integer DEFAULT 0,
    app integer DEFAULT 0,
    fechamodificado text DEFAULT '',
    usuarioelimina integer DEFAULT 0,
    usuariox text DEFAULT '',
    idnombre integer DEFAULT 0,
    usuariocarga integer DEFAULT 0
);

CREATE TABLE cambiodetitularidad (
    cmt_chasis text DEFAULT '',
    cmt_cinuevo text DEFAULT '',
    cmt_civiejo text DEFAULT '',
    cmt_creditonuevo integer DEFAULT 0,
    cmt_creditoviejo integer DEFAULT 0,
    cmt_fecha text DEFAULT '',
    cmt_maquina text DEFAULT '',
    cmt_moneda integer DEFAULT 0,
    cmt_montodeuda numeric DEFAULT 0,
    cmt_usuario integer DEFAULT 0,
    cmt_ventanuevo integer DEFAULT 0,
    cmt_ventavieja integer DEFAULT 0
);

CREATE TABLE categorias (
    cat_cod integer DEFAULT 0,
    cat_comision numeric DEFAULT 0,
    cat_comisioncre numeric DEFAULT 0,
    cat_comisioncreex numeric DEFAULT 0,
    cat_comisionex numeric DEFAULT 0,
    cat_descripcion text DEFAULT '',
    cat_pracomision numeric DEFAULT 0,
    cat_pracomisioncre numeric DEFAULT 0,
    cat_pracomisioncreex numeric DEFAULT 0,
    cat_pracomisionex numeric DEFAULT 0
);

CREATE TABLE chaperias (
    id integer DEFAULT 0,
    entrega numeric DEFAULT 0,
    fechaultimaentrega text DEFAULT '',
    estado integer DEFAULT 0
);

CREATE TABLE chequeemi (
    che_nro integer DEFAULT 0,
    che_banco integer DEFAULT 0,
    che_borrado integer DEFAULT 0,
    che_cliente text DEFAULT '',
    che_deposito integer DEFAULT 0,
    che_entrego text DEFAULT '',
    che_estado integer DEFAULT 0,
    che_fecha text DEFAULT '',
    che_fechaplazo text DEFAULT '',
    che_moneda integer DEFAULT 0,
    che_monto numeric DEFAULT 0,
    che_nropresupuesto integer DEFAULT 0,
    che_numcheque text DEFAULT '',
    che_numventa integer DEFAULT 0,
    che_observacion text DEFAULT '',
    che_tipo integer DEFAULT 0,
    che_tipoplazo integer DEFAULT 0,
    che_titular text DEFAULT '',
    che_usuario integer DEFAULT 0,
    che_proveedor text DEFAULT '',
    che_numoperacion integer DEFAULT 0,
    che_cuenta text DEFAULT '',
    che_sobregiro numeric DEFAULT 0
);

CREATE TABLE chequereci (
    che_nro integer DEFAULT 0,
    che_banco integer DEFAULT 0,
    che_borrado integer DEFAULT 0,
    che_cliente text DEFAULT '',
    che_deposito integer DEFAULT 0,
    che_entrego text DEFAULT '',
    che_estado integer DEFAULT 0,
    che_fecha text DEFAULT '',
    che_fechaplazo text DEFAULT '',
    che_moneda integer DEFAULT 0,
    che_monto numeric DEFAULT 0,
    che_nropresupuesto integer DEFAULT 0,
    che_numcheque text DEFAULT '',
    che_numventa integer DEFAULT 0,
    che_observacion text DEFAULT '',
    che_tipo integer DEFAULT 0,
    che_tipoplazo integer DEFAULT 0,
    che_titular text DEFAULT '',
    che_usuario integer DEFAULT 0
);

CREATE TABLE ciudades (
    ciu_nro integer DEFAULT 0,
    ciu_nombre text DEFAULT ''
);

CREATE TABLE cliente_terreno (
    cli_cedula text DEFAULT '',
    clausulaterreno text DEFAULT ''
);

CREATE TABLE clientes (
    cli_cod integer DEFAULT 0,
    cli_apelli text DEFAULT '',
    cli_apodo text DEFAULT '',
    cli_calificacion integer DEFAULT 0,
    cli_cantcuotasatrasadas integer DEFAULT 0,
    cli_cedcodeudor integer DEFAULT 0,
    cli_cedula text DEFAULT '',
    cli_ciudad integer DEFAULT 0,
    cli_cobrador integer DEFAULT 0,
    cli_coddireccion text DEFAULT '',
    cli_codeudor text DEFAULT '',
    cli_contribuyente integer DEFAULT 0,
    cli_correo text DEFAULT '',
    cli_creant numeric DEFAULT 0,
    cli_credit numeric DEFAULT 0,
    cli_deusal numeric DEFAULT 0,
    cli_dircobro text DEFAULT '',
    cli_direc text DEFAULT '',
    cli_direccioncodeudor text DEFAULT '',
    cli_dv integer DEFAULT 0,
    cli_esci integer DEFAULT 0,
    cli_escivil integer DEFAULT 0,
    cli_esposa text DEFAULT '',
    cli_estadocroquis integer DEFAULT 0,
    cli_estel text DEFAULT '',
    cli_lug text DEFAULT '',
    cli_nacion integer DEFAULT 0,
    cli_nombre text DEFAULT '',
    cli_nombref3 text DEFAULT '',
    cli_nombref4 text DEFAULT '',
    cli_profesion text DEFAULT '',
    cli_ruc text DEFAULT '',
    cli_sal numeric DEFAULT 0,
    cli_segundoci text DEFAULT '',
    cli_segundonombre text DEFAULT '',
    cli_tel text DEFAULT '',
    cli_telab text DEFAULT '',
    cli_telcodeudor text DEFAULT '',
    cli_telref3 text DEFAULT '',
    cli_telref4 text DEFAULT '',
    cli_vendedor integer DEFAULT 0,
    cli_zona integer DEFAULT 0
);

CREATE TABLE color (
    co_cod integer DEFAULT 0,
    co_descripcion text DEFAULT '',
    co_sumacolor integer DEFAULT 0
);

CREATE TABLE comisiones (
    com_nroventa integer DEFAULT 0,
    com_borrado integer DEFAULT 0
);

CREATE TABLE consumicioncab (
    consc_codigo integer DEFAULT 0,
    consc_estado integer DEFAULT 0,
    consc_habitacion integer DEFAULT 0,
    consc_recepcion integer DEFAULT 0,
    consc_total numeric DEFAULT 0,
    consc_borrado integer DEFAULT 0
);

CREATE TABLE consumiciondet (
    cons_codigo integer DEFAULT 0,
    cons_codprod text DEFAULT '',
    cons_precio numeric DEFAULT 0,
    cons_cantidad numeric DEFAULT 0,
    cons_total numeric DEFAULT 0,
    cons_borrado integer DEFAULT 0
);

CREATE TABLE conteo (
    con_id integer DEFAULT 0,
    con_borrado integer DEFAULT 0,
    con_estado integer DEFAULT 0,
    con_fecha text DEFAULT '',
    con_maquina text DEFAULT '',
    con_montodolar numeric DEFAULT 0,
    con_montoguarani numeric DEFAULT 0,
    con_motivoborrado text DEFAULT '',
    con_usuario integer DEFAULT 0
);

CREATE TABLE conteo_detalle (
    cnd_codigo integer DEFAULT 0,
    cnd_billete numeric DEFAULT 0,
    cnd_cantidad numeric DEFAULT 0,
    cnd_id serial PRIMARY KEY,
    cnd_moneda integer DEFAULT 0
);

CREATE TABLE cotizacion (
    cot_codigo integer DEFAULT 0,
    cot_dolarcompra numeric DEFAULT 0,
    cot_dolarventa numeric DEFAULT 0,
    cot_eurocompra numeric DEFAULT 0,
    cot_euroventa numeric DEFAULT 0,
    cot_pesocompra numeric DEFAULT 0,
    cot_pesoventa numeric DEFAULT 0,
    cot_realcompra numeric DEFAULT 0,
    cot_realventa numeric DEFAULT 0
);

CREATE TABLE creditos_aprobar (
    cra_codigo integer DEFAULT 0,
    cra_borrado integer DEFAULT 0,
    cra_cantidadcuota integer DEFAULT 0,
    cra_cliente text DEFAULT '',
    cra_credito integer DEFAULT 0,
    cra_deuda numeric DEFAULT 0,
    cra_diasentrecuota integer DEFAULT 0,
    cra_entregado numeric DEFAULT 0,
    cra_estado integer DEFAULT 0,
    cra_fecha text DEFAULT '',
    cra_fechaaprobacion text DEFAULT '',
    cra_fechacreacion text DEFAULT '',
    cra_fechaentrega text DEFAULT '',
    cra_fechainicio text DEFAULT '',
    cra_maquina text DEFAULT '',
    cra_maquinaaprobacion text DEFAULT '',
    cra_moneda integer DEFAULT 0,
    cra_montoporcuota numeric DEFAULT 0,
    cra_motivo text DEFAULT '',
    cra_pagare integer DEFAULT 0,
    cra_responsable integer DEFAULT 0,
    cra_saldo numeric DEFAULT 0,
    cra_total numeric DEFAULT 0,
    cra_usuarioaprobacion integer DEFAULT 0
);

CREATE TABLE creditos_aprobar_detalle (
    crd_id serial PRIMARY KEY,
    crd_aprobacion integer DEFAULT 0,
    crd_fecha text DEFAULT '',
    crd_monto numeric DEFAULT 0,
    crd_nrocuota text DEFAULT '',
    crd_tipo text DEFAULT ''
);

CREATE TABLE cuenta (
    cuen_nro integer DEFAULT 0,
    cuen_banco integer DEFAULT 0,
    cuen_borrado integer DEFAULT 0,
    cuen_cuentatargetas integer DEFAULT 0,
    cuen_descripcion text DEFAULT '',
    cuen_fondo numeric DEFAULT 0,
    cuen_fondod numeric DEFAULT 0,
    cuen_fondoe numeric DEFAULT 0,
    cuen_fondop numeric DEFAULT 0,
    cuen_fondor numeric DEFAULT 0,
    cuen_numcuenta text DEFAULT '',
    cuen_sobregiro numeric DEFAULT 0,
    cuen_sobregirod numeric DEFAULT 0,
    cuen_sobregiroe numeric DEFAULT 0,
    cuen_sobregirop numeric DEFAULT 0,
    cuen_sobregiror numeric DEFAULT 0,
    cuen_titular text DEFAULT ''
);

CREATE TABLE cuenta_cajadeahorro (
    ccj_id integer DEFAULT 0,
    ccj_borrado integer DEFAULT 0,
    ccj_cliente text DEFAULT '',
    ccj_detallecuenta text DEFAULT '',
    ccj_estado integer DEFAULT 0,
    ccj_fechacreacion text DEFAULT '',
    ccj_saldodolares numeric DEFAULT 0,
    ccj_saldoguaranies numeric DEFAULT 0
);

CREATE TABLE cuenta_perdida (
    id serial PRIMARY KEY,
    credito integer DEFAULT 0,
    fecha text DEFAULT '',
    cedula text DEFAULT '',
    cliente text DEFAULT '',
    montogs numeric DEFAULT 0,
    montous numeric DEFAULT 0,
    motivo text DEFAULT ''
);

CREATE TABLE cuota_elnonix (
    ccv_codigo integer DEFAULT 0,
    ccv_codidodeuda integer DEFAULT 0,
    ccv_nrocuota integer DEFAULT 0,
    ccv_fecha text DEFAULT '',
    ccv_monto numeric DEFAULT 0,
    ccv_cobrado numeric DEFAULT 0,
    ccv_pagado integer DEFAULT 0
);

CREATE TABLE deposito (
    dep_nro integer DEFAULT 0,
    dep_descripcion text DEFAULT '',
    dep_borrado integer DEFAULT 0
);

CREATE TABLE depstock (
    sto_nro integer DEFAULT 0,
    sto_borrado integer DEFAULT 0,
    sto_cantidad numeric DEFAULT 0,
    sto_codprod text DEFAULT '',
    sto_deposito integer DEFAULT 0,
    sto_fecha text DEFAULT '',
    sto_lote text DEFAULT '',
    sto_precompra numeric DEFAULT 0,
    sto_vencimiento text DEFAULT ''
);

CREATE TABLE descuentos (
    id serial PRIMARY KEY,
    empleado integer DEFAULT 0,
    fecha text DEFAULT '',
    monto numeric DEFAULT 0,
    moneda integer DEFAULT 0,
    estado integer DEFAULT 0,
    liquidacion integer DEFAULT 0,
    borrado integer DEFAULT 0
);

CREATE TABLE det_recibo (
    dr_nro integer DEFAULT 0,
    dr_borrado integer DEFAULT 0,
    dr_fecha text DEFAULT '',
    dr_monto numeric DEFAULT 0,
    dr_montointeres numeric DEFAULT 0,
    dr_nrocuota integer DEFAULT 0,
    dr_nropago integer DEFAULT 0,
    dr_numcredito integer DEFAULT 0,
    dr_pagado integer DEFAULT 0
);

CREATE TABLE detalle_cajachapa (
    dec_codigo text DEFAULT '',
    dec_borrado integer DEFAULT 0,
    dec_descripcion text DEFAULT ''
);

CREATE TABLE detcajchica (
    dcaj_nro serial PRIMARY KEY,
    dcaj_codigo integer DEFAULT 0
);

CREATE TABLE detcajchica_chapa (
    dcaj_nro serial PRIMARY KEY,
    dcaj_codigo integer DEFAULT 0
);

CREATE TABLE deuda_elnonix (
    dcv_codigo integer DEFAULT 0,
    dcv_funcionario integer DEFAULT 0,
    dcv_cobrado numeric DEFAULT 0,
    dcv_estado integer DEFAULT 0,
    dcv_borrado integer DEFAULT 0
);

CREATE TABLE deuinicial (
    dini_nro integer DEFAULT 0,
    dini_borrado integer DEFAULT 0,
    dini_cliente text DEFAULT '',
    dini_cuorestante integer DEFAULT 0,
    dini_fecha text DEFAULT '',
    dini_fecoperacion text DEFAULT '',
    dini_fecpago text DEFAULT '',
    dini_generadoporliquidacion integer DEFAULT 0,
    dini_numcredito integer DEFAULT 0,
    dini_producto text DEFAULT '',
    dini_totoperacion numeric DEFAULT 0,
    dini_totpagado numeric DEFAULT 0,
    dini_usuario integer DEFAULT 0
);

CREATE TABLE deuinicial_chapa (
    dini_nro integer DEFAULT 0,
    dini_borrado integer DEFAULT 0,
    dini_cliente text DEFAULT '',
    dini_cuorestante integer DEFAULT 0,
    dini_fecha text DEFAULT '',
    dini_fecoperacion text DEFAULT '',
    dini_fecpago text DEFAULT '',
    dini_generadoporliquidacion integer DEFAULT 0,
    dini_numcredito integer DEFAULT 0,
    dini_producto text DEFAULT '',
    dini_totoperacion numeric DEFAULT 0,
    dini_totpagado numeric DEFAULT 0,
    dini_usuario integer DEFAULT 0
);

CREATE TABLE devoluciondesistir (
    ded_cedula text DEFAULT '',
    ded_chasis text DEFAULT '',
    ded_credito integer DEFAULT 0,
    ded_fecha text DEFAULT '',
    ded_moneda integer DEFAULT 0,
    ded_monto numeric DEFAULT 0
);

CREATE TABLE documento_abogado (
    id integer DEFAULT 0,
    nrocredito integer DEFAULT 0,
    cliente text DEFAULT '',
    fecha text DEFAULT '',
    entregadoa text DEFAULT '',
    usuario text DEFAULT '',
    borrado integer DEFAULT 0,
    cedula text DEFAULT ''
);

CREATE TABLE empleado (
    emp_nro integer DEFAULT 0,
    emp_apelli text DEFAULT '',
    emp_borrado integer DEFAULT 0,
    emp_cargo text DEFAULT '',
    emp_cobrador integer DEFAULT 0,
    emp_comisionista integer DEFAULT 0,
    emp_comitipo integer DEFAULT 0,
    emp_comivcont numeric DEFAULT 0,
    emp_comivcred numeric DEFAULT 0,
    emp_comivfijocont numeric DEFAULT 0,
    emp_comivfijocred numeric DEFAULT 0,
    emp_comivpracont numeric DEFAULT 0,
    emp_comivpracred numeric DEFAULT 0,
    emp_deposito integer DEFAULT 0,
    emp_domicilio text DEFAULT '',
    emp_dominum text DEFAULT '',
    emp_edad integer DEFAULT 0,
    emp_empresa integer DEFAULT 0,
    emp_estcivil integer DEFAULT 0,
    emp_estempleado integer DEFAULT 0,
    emp_fechaingre text DEFAULT '',
    emp_fechanaci text DEFAULT '',
    emp_fercosto numeric DEFAULT 0,
    emp_horaextra numeric DEFAULT 0,
    emp_horaxdia numeric DEFAULT 0,
    emp_modalidad integer DEFAULT 0,
    emp_moneda integer DEFAULT 0,
    emp_nombre text DEFAULT '',
    emp_nrodomi text DEFAULT '',
    emp_numced text DEFAULT '',
    emp_observacion text DEFAULT '',
    emp_porcxutilidad numeric DEFAULT 0,
    emp_prectipo integer DEFAULT 0,
    emp_profesion text DEFAULT '',
    emp_ruc text DEFAULT '',
    emp_sena text DEFAULT '',
    emp_sexo integer DEFAULT 0,
    emp_sueldo numeric DEFAULT 0,
    emp_sueldoxdia numeric DEFAULT 0,
    emp_tele1 text DEFAULT '',
    emp_tele2 text DEFAULT '',
    emp_tele3 text DEFAULT '',
    emp_tipsalario integer DEFAULT 0,
    emp_tiptrabajo integer DEFAULT 0,
    emp_turn1 text DEFAULT '',
    emp_turn2 text DEFAULT '',
    emp_turn3 text DEFAULT '',
    emp_turn4 text DEFAULT '',
    emp_turn5 text DEFAULT '',
    emp_turn6 text DEFAULT '',
    emp_turn7 text DEFAULT '',
    emp_turn8 text DEFAULT '',
    emp_usistema integer DEFAULT 0,
    emp_ventacont integer DEFAULT 0,
    emp_ventacred integer DEFAULT 0
);

CREATE TABLE empresa (
    emp_cod integer DEFAULT 0,
    emp_empresa text DEFAULT '',
    emp_cedula text DEFAULT '',
    emp_borrado integer DEFAULT 0,
    emp_imagen text DEFAULT '',
    emp_nombre text DEFAULT '',
    emp_propietario text DEFAULT '',
    emp_cedulapropietario text DEFAULT '',
    emp_vendedornombre text DEFAULT '',
    emp_vendedorruc text DEFAULT '',
    emp_vendedornacionalidad text DEFAULT '',
    emp_vendedorestadocivil text DEFAULT ''
);

CREATE TABLE entrasale (
    es_borrado integer DEFAULT 0,
    es_credito numeric DEFAULT 0,
    es_debito numeric DEFAULT 0,
    es_descripcion text DEFAULT '',
    es_fecha text DEFAULT '',
    es_hora text DEFAULT '',
    es_moneda integer DEFAULT 0,
    es_origen text DEFAULT '',
    es_pc text DEFAULT ''
);

CREATE TABLE entrasale_repuestos (
    es_borrado integer DEFAULT 0,
    es_credito numeric DEFAULT 0,
    es_debito numeric DEFAULT 0,
    es_descripcion text DEFAULT '',
    es_fecha text DEFAULT '',
    es_hora text DEFAULT '',
    es_moneda integer DEFAULT 0,
    es_origen text DEFAULT '',
    es_pc text DEFAULT '',
    es_usuario integer DEFAULT 0,
    es_venta integer DEFAULT 0
);

CREATE TABLE entrasalereclamo (
    es_borrado integer DEFAULT 0,
    es_credito numeric DEFAULT 0,
    es_debito numeric DEFAULT 0,
    es_descripcion text DEFAULT '',
    es_fecha text DEFAULT '',
    es_hora text DEFAULT '',
    es_moneda integer DEFAULT 0,
    es_origen text DEFAULT '',
    es_pc text DEFAULT ''
);

CREATE TABLE escribania (
    esc_codigo integer DEFAULT 0,
    esc_descripcion text DEFAULT ''
);

CREATE TABLE estadocobranza (
    id integer DEFAULT 0,
    descripcion text DEFAULT ''
);

CREATE TABLE ficha_mantenimientos (
    man_id integer DEFAULT 0,
    man_chasis text DEFAULT '',
    man_cliente text DEFAULT '',
    man_codigoprod integer DEFAULT 0,
    man_estado integer DEFAULT 0,
    man_fecha text DEFAULT '',
    man_garantiadias integer DEFAULT 0,
    man_venta integer DEFAULT 0
);

CREATE TABLE funcionariochaperia (
    id integer DEFAULT 0,
    nombre text DEFAULT '',
    cedula text DEFAULT '',
    borrado integer DEFAULT 0
);

CREATE TABLE ganancia_perdida (
    gse_id integer DEFAULT 0,
    gse_borrado integer DEFAULT 0,
    gse_cedula text DEFAULT '',
    gse_chasis text DEFAULT '',
    gse_fecha text DEFAULT '',
    gse_moneda integer DEFAULT 0,
    gse_monto numeric DEFAULT 0,
    gse_motivo text DEFAULT '',
    gse_pc text DEFAULT '',
    gse_senaseliminados_id integer DEFAULT 0,
    gse_tipo integer DEFAULT 0,
    gse_usuario integer DEFAULT 0
);

CREATE TABLE gasto (
    g_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    g_borrado integer DEFAULT 0,
    g_caja text DEFAULT '',
    g_codigoadelanto integer DEFAULT 0,
    g_codigoliquidacion integer DEFAULT 0,
    g_deposito integer DEFAULT 0,
    g_fecha text DEFAULT '',
    g_fechacarga text DEFAULT '',
    g_ingresoencaja integer DEFAULT 0,
    g_moneda integer DEFAULT 0,
    g_monto numeric DEFAULT 0,
    g_motivo text DEFAULT '',
    g_numfactura text DEFAULT '',
    g_tipgasto integer DEFAULT 0,
    g_usuario integer DEFAULT 0,
    g_valor numeric DEFAULT 0
);

CREATE TABLE gasto_otrochapa (
    got_nro integer DEFAULT 0,
    got_borrado integer DEFAULT 0,
    got_caja text DEFAULT '',
    got_deposito integer DEFAULT 0,
    got_fecha text DEFAULT '',
    got_ingcaja integer DEFAULT 0,
    got_moneda integer DEFAULT 0,
    got_monto numeric DEFAULT 0,
    got_motivo text DEFAULT '',
    got_tipo integer DEFAULT 0,
    got_usuario integer DEFAULT 0
);

CREATE TABLE gastobien (
    gbi_codigo text DEFAULT '',
    gbi_codgasto integer DEFAULT 0,
    gbi_monto numeric DEFAULT 0
);

CREATE TABLE gastos_chapa (
    gch_nro integer DEFAULT 0,
    gch_borrado integer DEFAULT 0,
    gch_chasis text NOT NULL DEFAULT '',
    gch_credito integer DEFAULT 0,
    gch_detalle text NOT NULL DEFAULT '',
    gch_escribania integer DEFAULT 0,
    gch_fecha text NOT NULL DEFAULT '',
    gch_moneda integer DEFAULT 0,
    gch_monto numeric DEFAULT 0,
    gch_usuario integer DEFAULT 0
);

CREATE TABLE gastos_vehiculo (
    gv_codigo integer DEFAULT 0,
    gv_borrado integer DEFAULT 0,
    gv_codigogasto integer DEFAULT 0,
    gv_codigotipogasto integer DEFAULT 0,
    gv_detalle text DEFAULT '',
    gv_estado integer DEFAULT 0,
    gv_fecha timestamp DEFAULT now(),
    gv_moneda integer DEFAULT 0,
    gv_monto numeric DEFAULT 0,
    gv_vehiculo text DEFAULT ''
);

CREATE TABLE gastosbien (
    gbi_codigo text DEFAULT '',
    gbi_borrado integer DEFAULT 0,
    gbi_cotizacion numeric DEFAULT 0,
    gbi_detalle text DEFAULT '',
    gbi_fecha text DEFAULT '',
    gbi_monto numeric DEFAULT 0
);

CREATE TABLE habitaciones (
    h_codigo integer DEFAULT 0,
    h_estado integer DEFAULT 0,
    h_costoadicional numeric DEFAULT 0,
    h_costoxhora numeric DEFAULT 0,
    h_costoxdia numeric DEFAULT 0
);

CREATE TABLE historial_producto (
    hp_id serial PRIMARY KEY,
    hp_movimiento text DEFAULT '',
    hp_cantidad numeric DEFAULT 0,
    hp_stockant numeric DEFAULT 0,
    hp_stockact numeric DEFAULT 0,
    hp_pcosto numeric DEFAULT 0,
    hp_pventa numeric DEFAULT 0,
    hp_codigocp text DEFAULT '',
    hp_nrooperacion integer DEFAULT 0,
    hp_usuario integer DEFAULT 0,
    hp_maquina text DEFAULT '',
    hp_codprod text DEFAULT '',
    hp_fecha text DEFAULT ''
);

CREATE TABLE huespedes (
    h_codigo serial PRIMARY KEY,
    h_recepcion integer DEFAULT 0,
    h_habitacion integer DEFAULT 0,
    h_cedulahuespedes text DEFAULT '',
    h_alquiler text DEFAULT '',
    h_estado integer DEFAULT 0,
    h_fechasalida text DEFAULT ''
);

CREATE TABLE importador (
    imp_cod integer DEFAULT 0,
    imp_razon text DEFAULT ''
);

CREATE TABLE ingresoegreso (
    ie_id serial PRIMARY KEY,
    ie_borrado integer DEFAULT 0,
    ie_chapa integer DEFAULT 0,
    ie_cierrecaja integer DEFAULT 0,
    ie_codoperacion integer DEFAULT 0,
    ie_credito numeric DEFAULT 0,
    ie_debito numeric DEFAULT 0,
    ie_deposito integer DEFAULT 0,
    ie_descripcion text DEFAULT '',
    ie_fecha text DEFAULT '',
    ie_fechaelimina text DEFAULT '',
    ie_hora text DEFAULT '',
    ie_maquinaelimina text DEFAULT '',
    ie_moneda integer DEFAULT 0,
    ie_motivoelimina text DEFAULT '',
    ie_origen text DEFAULT '',
    ie_pc text DEFAULT '',
    ie_transferenciacaja integer DEFAULT 0,
    ie_usuario integer DEFAULT 0,
    ie_usuarioelimina integer DEFAULT 0
);

CREATE TABLE ingresoegreso_cierre (
    iec_borrado integer DEFAULT 0,
    iec_fecha text DEFAULT '',
    iec_fechacarga text DEFAULT '',
    iec_operacion integer DEFAULT 0,
    iec_usuario integer DEFAULT 0
);

CREATE TABLE ingresos_chapa (
    ich_nro integer DEFAULT 0,
    ich_borrado integer DEFAULT 0,
    ich_caja text DEFAULT '',
    ich_deposito integer DEFAULT 0,
    ich_fecha text DEFAULT '',
    ich_ingresocaja integer DEFAULT 0,
    ich_moneda integer DEFAULT 0,
    ich_monto numeric DEFAULT 0,
    ich_motivo text DEFAULT '',
    ich_usuario integer DEFAULT 0
);

CREATE TABLE interes (
    int_codigo integer DEFAULT 0,
    int_intcobrador numeric DEFAULT 0,
    int_intmensual numeric DEFAULT 0,
    int_intmora numeric DEFAULT 0,
    int_limredondeo numeric DEFAULT 0,
    int_montocobrador numeric DEFAULT 0,
    int_tipicobro integer DEFAULT 0
);

CREATE TABLE judiciales (
    ju_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    ju_borrado integer DEFAULT 0,
    ju_chasis text DEFAULT '',
    ju_cliente text DEFAULT '',
    ju_codigogasto integer DEFAULT 0,
    ju_cuota integer DEFAULT 0,
    ju_entrega numeric DEFAULT 0,
    ju_fecha text DEFAULT '',
    ju_hora text DEFAULT '',
    ju_idcre integer DEFAULT 0,
    ju_moneda integer DEFAULT 0,
    ju_monto numeric DEFAULT 0,
    ju_motivo text DEFAULT '',
    ju_observacion text DEFAULT '',
    ju_pagado integer DEFAULT 0,
    ju_tipoperacion integer DEFAULT 0,
    ju_usuario integer DEFAULT 0
);

CREATE TABLE justificacion (
    jus_codigo integer DEFAULT 0,
    jus_empleado integer DEFAULT 0,
    jus_fechajustificada text DEFAULT ''
);

CREATE TABLE km_mantenimiento (
    id serial PRIMARY KEY,
    venta_id integer DEFAULT 0,
    motor text DEFAULT '',
    caja text DEFAULT '',
    diferencial text DEFAULT '',
    fecha text DEFAULT ''
);

CREATE TABLE lavaderos (
    id integer DEFAULT 0,
    estado integer DEFAULT 0
);

CREATE TABLE libro_venta_interes (
    lvi_id serial PRIMARY KEY,
    usuario integer DEFAULT 0,
    lvi_cedula text DEFAULT '',
    lvi_condicionventa integer DEFAULT 0,
    lvi_estado integer DEFAULT 0,
    lvi_fecha text DEFAULT '',
    lvi_hora text DEFAULT '',
    lvi_monto numeric DEFAULT 0,
    lvi_monto10 numeric DEFAULT 0,
    lvi_monto5 numeric DEFAULT 0,
    lvi_montoexenta numeric DEFAULT 0,
    lvi_nrorecibo integer DEFAULT 0,
    lvi_numerofact text DEFAULT '',
    lvi_timbrado integer DEFAULT 0,
    lvi_tipdocumento integer DEFAULT 0
);

CREATE TABLE liq_seguro (
    lqs_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    lqs_borrado integer DEFAULT 0,
    lqs_cantcuota integer DEFAULT 0,
    lqs_fecha text DEFAULT '',
    lqs_gastoid integer DEFAULT 0,
    lqs_hora text DEFAULT '',
    lqs_montoganacia numeric DEFAULT 0,
    lqs_montogasto numeric DEFAULT 0,
    lqs_montototal numeric DEFAULT 0,
    lqs_otrosingresos integer DEFAULT 0
);

CREATE TABLE liq_seguro_det (
    lqsd_id serial PRIMARY KEY,
    lqsd_borrado integer DEFAULT 0,
    lqsd_cliente text DEFAULT '',
    lqsd_fecha text DEFAULT '',
    lqsd_idliqseguro integer DEFAULT 0,
    lqsd_monto numeric DEFAULT 0,
    lqsd_nrocuota integer DEFAULT 0,
    lqsd_nropago integer DEFAULT 0,
    lqsd_nrorecibo integer DEFAULT 0,
    lqsd_numcredito integer DEFAULT 0,
    lqsd_tipo integer DEFAULT 0
);

CREATE TABLE liquidacion_empleado (
    lie_id integer DEFAULT 0,
    lie_12autos integer DEFAULT 0,
    lie_2autos integer DEFAULT 0,
    lie_5autos integer DEFAULT 0,
    lie_8autos integer DEFAULT 0,
    lie_adelanto numeric DEFAULT 0,
    lie_borrado integer DEFAULT 0,
    lie_cobrar numeric DEFAULT 0,
    lie_creacion timestamp DEFAULT now(),
    lie_descuento integer DEFAULT 0,
    lie_desde text DEFAULT '',
    lie_deuda numeric DEFAULT 0,
    lie_empleado integer DEFAULT 0,
    lie_hasta text DEFAULT '',
    lie_maquina text DEFAULT '',
    lie_moneda integer DEFAULT 0,
    lie_otroingreso integer DEFAULT 0,
    lie_sueldo numeric DEFAULT 0,
    lie_totalcomisiones numeric DEFAULT 0,
    lie_totalmetas numeric DEFAULT 0,
    lie_usuario integer DEFAULT 0,
    liquidacion integer DEFAULT 0
);

CREATE TABLE liquidacionchapa (
    lic_id integer DEFAULT 0,
    lic_estado integer DEFAULT 0,
    lic_fecha text DEFAULT '',
    lic_idotrosgastos integer DEFAULT 0,
    lic_monto numeric DEFAULT 0,
    lic_motivo text DEFAULT ''
);

CREATE TABLE liquidaciones (
    liq_nro integer DEFAULT 0,
    liq_adelanto numeric DEFAULT 0,
    liq_borrado integer DEFAULT 0,
    liq_cantdias integer DEFAULT 0,
    liq_canthora text DEFAULT '',
    liq_cierrecajagennro integer DEFAULT 0,
    liq_cierrecajanro integer DEFAULT 0,
    liq_descuotcompra numeric DEFAULT 0,
    liq_empleado integer DEFAULT 0,
    liq_fecha text DEFAULT '',
    liq_fechadesde text DEFAULT '',
    liq_fechahasta text DEFAULT '',
    liq_fechapago text DEFAULT '',
    liq_hora text DEFAULT '',
    liq_montferiado numeric DEFAULT 0,
    liq_monthextra numeric DEFAULT 0,
    liq_pagado integer DEFAULT 0,
    liq_pcpago integer DEFAULT 0,
    liq_saldo numeric DEFAULT 0,
    liq_saldocomiuti numeric DEFAULT 0,
    liq_sueldo numeric DEFAULT 0,
    liq_totcomicobro numeric DEFAULT 0,
    liq_totcomision numeric DEFAULT 0,
    liq_totcomiuti numeric DEFAULT 0,
    liq_totcomiventa numeric DEFAULT 0,
    liq_totdescxatraso numeric DEFAULT 0,
    liq_totextra text DEFAULT '',
    liq_totferiado text DEFAULT '',
    liq_tototrosdescuentos numeric DEFAULT 0,
    liq_totpcosto numeric DEFAULT 0,
    liq_totpventas numeric DEFAULT 0,
    liq_totutilidad numeric DEFAULT 0,
    liq_totventas numeric DEFAULT 0,
    liq_ultliquidacion text DEFAULT '',
    liq_usuario integer DEFAULT 0,
    liq_usuariopago integer DEFAULT 0
);

CREATE TABLE llamadas (
    l_nro integer DEFAULT 0,
    l_cliente text DEFAULT '',
    l_credito integer DEFAULT 0,
    l_duracion text DEFAULT '',
    l_fecfijada text DEFAULT '',
    l_fecha text DEFAULT '',
    l_hora text DEFAULT '',
    l_observacion text DEFAULT '',
    l_usuario integer DEFAULT 0
);

CREATE TABLE marca (
    mar_cod integer DEFAULT 0,
    mar_descripcion text DEFAULT ''
);

CREATE TABLE marcaciones (
    mc_empleado integer DEFAULT 0,
    mc_fecha text DEFAULT '',
    mc_feriado integer DEFAULT 0,
    mc_horaextra text DEFAULT '',
    mc_inghora1 text DEFAULT '',
    mc_ingmin text DEFAULT '',
    mc_justificacion integer DEFAULT 0,
    mc_liquidado integer DEFAULT 0,
    mc_nroliquidacion integer DEFAULT 0,
    mc_salhora1 text DEFAULT '',
    mc_salmin text DEFAULT ''
);

CREATE TABLE modelo (
    mo_cod integer DEFAULT 0,
    mo_descripcion text DEFAULT '',
    mo_tipo text DEFAULT ''
);

CREATE TABLE nacionalidad (
    nac_cod integer DEFAULT 0,
    nac_descri text DEFAULT ''
);

CREATE TABLE nota_cab (
    n_nro integer DEFAULT 0,
    n_borrado integer DEFAULT 0,
    n_fecha text DEFAULT '',
    n_hora text DEFAULT '',
    n_montodnota numeric DEFAULT 0,
    n_montototalventa numeric DEFAULT 0,
    n_montoventarestante numeric DEFAULT 0,
    n_numventa integer DEFAULT 0,
    n_usuario integer DEFAULT 0
);

CREATE TABLE notadet (
    nd_cantactual integer DEFAULT 0,
    nd_cantanterior integer DEFAULT 0,
    nd_cantdevuelto integer DEFAULT 0,
    nd_codprod text DEFAULT '',
    nd_lote text DEFAULT '',
    nd_nronota integer DEFAULT 0,
    nd_precio numeric DEFAULT 0
);

CREATE TABLE origen_vehiculo (
    orv_codigo integer DEFAULT 0,
    orv_descripcion text DEFAULT ''
);

CREATE TABLE otros_ingresos (
    oi_codigo serial PRIMARY KEY,
    oi_borrado integer DEFAULT 0,
    oi_caja integer DEFAULT 0,
    oi_detalle text DEFAULT '',
    oi_factura text DEFAULT '',
    oi_fecha timestamp DEFAULT now(),
    oi_moneda integer DEFAULT 0,
    oi_monto numeric DEFAULT 0,
    oi_operacion integer DEFAULT 0,
    oi_tipo integer DEFAULT 0,
    oi_usuario integer DEFAULT 0
);

CREATE TABLE pagar_chaperia (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    nombre text DEFAULT '',
    chasis text DEFAULT '',
    monto numeric DEFAULT 0,
    cantidadpieza integer DEFAULT 0,
    total numeric DEFAULT 0,
    entrega numeric DEFAULT 0,
    saldo numeric DEFAULT 0,
    fechaultimaentrega text DEFAULT '',
    estados text DEFAULT '',
    estado integer DEFAULT 0,
    empleado integer DEFAULT 0,
    tipove text DEFAULT '',
    stock text DEFAULT '',
    observacion text DEFAULT '',
    tipotrabajo integer DEFAULT 0
);

CREATE TABLE pagar_lavadero (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    nombre text DEFAULT '',
    chasis text DEFAULT '',
    descripcion text DEFAULT '',
    monto numeric DEFAULT 0,
    estados text DEFAULT '',
    estado integer DEFAULT 0,
    empleado integer DEFAULT 0
);

CREATE TABLE pagare (
    pa_codigo integer DEFAULT 0,
    pa_numcredito integer DEFAULT 0,
    pa_fechavencimiento text DEFAULT '',
    pa_interes text DEFAULT '',
    pa_nrofactura text DEFAULT '',
    pa_cedcodeudor text DEFAULT ''
);

CREATE TABLE pagaregenerado (
    pag_nro integer DEFAULT 0,
    pag_credito integer DEFAULT 0,
    pag_fechavencimiento text DEFAULT '',
    pag_monto numeric DEFAULT 0
);

CREATE TABLE pagochaperia (
    pgc_codigo integer DEFAULT 0,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis text DEFAULT '',
    pgc_fecha text DEFAULT '',
    pgc_id integer DEFAULT 0,
    pgc_maquina text DEFAULT '',
    pgc_monto numeric DEFAULT 0,
    pgc_usuario integer DEFAULT 0
);

CREATE TABLE pagocomision (
    pagc_chasis text DEFAULT '',
    pagc_fechapago text DEFAULT '',
    pagc_horapago text DEFAULT '',
    pagc_maquina text DEFAULT '',
    pagc_moneda integer DEFAULT 0,
    pagc_monto numeric DEFAULT 0,
    pagc_nroliquidacion integer DEFAULT 0,
    pagc_usuariopago integer DEFAULT 0,
    pagc_vendedor integer DEFAULT 0
);

CREATE TABLE pagocompra (
    pcom_nro integer DEFAULT 0,
    pcom_borrado integer DEFAULT 0,
    pcom_caja text DEFAULT '',
    pcom_cdolar numeric DEFAULT 0,
    pcom_ceuro numeric DEFAULT 0,
    pcom_cheque integer DEFAULT 0,
    pcom_cpeso numeric DEFAULT 0,
    pcom_creal numeric DEFAULT 0,
    pcom_deposito integer DEFAULT 0,
    pcom_efectivo integer DEFAULT 0,
    pcom_fecha text DEFAULT '',
    pcom_hora text DEFAULT '',
    pcom_moneda integer DEFAULT 0,
    pcom_montofalt numeric DEFAULT 0,
    pcom_montord numeric DEFAULT 0,
    pcom_montore numeric DEFAULT 0,
    pcom_montorgs numeric DEFAULT 0,
    pcom_montorp numeric DEFAULT 0,
    pcom_montorr numeric DEFAULT 0,
    pcom_nota integer DEFAULT 0,
    pcom_nrocompra integer DEFAULT 0,
    pcom_numtcre text DEFAULT '',
    pcom_numtdeb text DEFAULT '',
    pcom_proveedor integer DEFAULT 0,
    pcom_tcredito integer DEFAULT 0,
    pcom_tdebito integer DEFAULT 0,
    pcom_tipcompra integer DEFAULT 0,
    pcom_tipmovi text DEFAULT '',
    pcom_tiptcre integer DEFAULT 0,
    pcom_tiptdeb integer DEFAULT 0,
    pcom_totald numeric DEFAULT 0,
    pcom_totale numeric DEFAULT 0,
    pcom_totalgs numeric DEFAULT 0,
    pcom_totalp numeric DEFAULT 0,
    pcom_totalr numeric DEFAULT 0,
    pcom_totcdolar numeric DEFAULT 0,
    pcom_totceuro numeric DEFAULT 0,
    pcom_totcguarani numeric DEFAULT 0,
    pcom_totcpeso numeric DEFAULT 0,
    pcom_totcreal numeric DEFAULT 0,
    pcom_totedolar numeric DEFAULT 0,
    pcom_toteeuro numeric DEFAULT 0,
    pcom_toteguarani numeric DEFAULT 0,
    pcom_totepeso numeric DEFAULT 0,
    pcom_totereal numeric DEFAULT 0,
    pcom_totndolar numeric DEFAULT 0,
    pcom_totneuro numeric DEFAULT 0,
    pcom_totnguarani numeric DEFAULT 0,
    pcom_totnpeso numeric DEFAULT 0,
    pcom_totnreal numeric DEFAULT 0,
    pcom_tottcdolar numeric DEFAULT 0,
    pcom_tottceuro numeric DEFAULT 0,
    pcom_tottcguarani numeric DEFAULT 0,
    pcom_tottcpeso numeric DEFAULT 0,
    pcom_tottcreal numeric DEFAULT 0,
    pcom_tottddolar numeric DEFAULT 0,
    pcom_tottdeuro numeric DEFAULT 0,
    pcom_tottdguarani numeric DEFAULT 0,
    pcom_tottdpeso numeric DEFAULT 0,
    pcom_tottdreal numeric DEFAULT 0,
    pcom_totvuedolar numeric DEFAULT 0,
    pcom_totvueeuro numeric DEFAULT 0,
    pcom_totvueguarani numeric DEFAULT 0,
    pcom_totvuepeso numeric DEFAULT 0,
    pcom_totvuereal numeric DEFAULT 0,
    pcom_usuario integer DEFAULT 0,
    pcom_vuelto numeric DEFAULT 0
);

CREATE TABLE pagofacturas (
    pf_nro integer DEFAULT 0,
    pf_descripcion text DEFAULT '',
    pf_numfactura text DEFAULT '',
    pf_monto numeric DEFAULT 0,
    pf_fecha text DEFAULT ''
);

CREATE TABLE pagolavadero (
    pgc_codigo integer DEFAULT 0,
    pgc_borrado integer DEFAULT 0,
    pgc_chasis text DEFAULT '',
    pgc_fecha text DEFAULT '',
    pgc_id integer DEFAULT 0,
    pgc_maquina text DEFAULT '',
    pgc_monto numeric DEFAULT 0,
    pgc_usuario integer DEFAULT 0
);

CREATE TABLE pagos_elnonix (
    pcv_codigo integer DEFAULT 0,
    pcv_borrado integer DEFAULT 0,
    pcv_fechapago text DEFAULT '',
    pcv_horapago text DEFAULT '',
    pcv_maquina text DEFAULT '',
    pcv_monto numeric DEFAULT 0,
    pcv_tipo integer DEFAULT 0,
    pcv_usuariopago integer DEFAULT 0
);

CREATE TABLE pagoventa (
    pven_nro integer DEFAULT 0,
    pven_banco integer DEFAULT 0,
    pven_borrado numeric DEFAULT 0,
    pven_caja text DEFAULT '',
    pven_cdolar numeric DEFAULT 0,
    pven_ceuro numeric DEFAULT 0,
    pven_cheque integer DEFAULT 0,
    pven_cierre integer DEFAULT 0,
    pven_cliente text DEFAULT '',
    pven_cobrador integer DEFAULT 0,
    pven_cpeso numeric DEFAULT 0,
    pven_creal numeric DEFAULT 0,
    pven_depbancario integer DEFAULT 0,
    pven_deposito integer DEFAULT 0,
    pven_efectivo integer DEFAULT 0,
    pven_entregaventa integer DEFAULT 0,
    pven_exoneracion numeric DEFAULT 0,
    pven_fecha text DEFAULT '',
    pven_fechacarga text DEFAULT to_char(current_date, 'DD/MM/YYYY'),
    pven_formadepago text DEFAULT '',
    pven_giro integer DEFAULT 0,
    pven_giromedio text DEFAULT '',
    pven_hora text DEFAULT '',
    pven_interes numeric DEFAULT 0,
    pven_liquidacion integer DEFAULT 0,
    pven_moneda integer DEFAULT 0,
    pven_montord numeric DEFAULT 0,
    pven_montore numeric DEFAULT 0,
    pven_montorgs numeric DEFAULT 0,
    pven_montorp numeric DEFAULT 0,
    pven_montorr numeric DEFAULT 0,
    pven_nota integer DEFAULT 0,
    pven_nrodeposito text DEFAULT '',
    pven_nroliquidacion integer DEFAULT 0,
    pven_nrorecibo integer DEFAULT 0,
    pven_nrorecibointeres integer DEFAULT 0,
    pven_nrosuboperacion numeric DEFAULT 0,
    pven_numdeposito text DEFAULT '',
    pven_numgiro text DEFAULT '',
    pven_numtcre text DEFAULT '',
    pven_numtdeb text DEFAULT '',
    pven_numventa integer DEFAULT 0,
    pven_senadolar numeric DEFAULT 0,
    pven_senaeuro numeric DEFAULT 0,
    pven_senaguarani numeric DEFAULT 0,
    pven_senapeso numeric DEFAULT 0,
    pven_senareal numeric DEFAULT 0,
    pven_tcredito integer DEFAULT 0,
    pven_tdebito integer DEFAULT 0,
    pven_tiptcre integer DEFAULT 0,
    pven_tiptdeb integer DEFAULT 0,
    pven_tipventa integer DEFAULT 0,
    pven_totalcheque numeric DEFAULT 0,
    pven_totald numeric DEFAULT 0,
    pven_totaldepbancario numeric DEFAULT 0,
    pven_totale numeric DEFAULT 0,
    pven_totalefectivo numeric DEFAULT 0,
    pven_totalgiro numeric DEFAULT 0,
    pven_totalgs numeric DEFAULT 0,
    pven_totalnota numeric DEFAULT 0,
    pven_totalp numeric DEFAULT 0,
    pven_totalr numeric DEFAULT 0,
    pven_totaltcredito numeric DEFAULT 0,
    pven_totaltdebito numeric DEFAULT 0,
    pven_totcdolar numeric DEFAULT 0,
    pven_totceuro numeric DEFAULT 0,
    pven_totcguarani numeric DEFAULT 0,
    pven_totcguaranies numeric DEFAULT 0,
    pven_totcpeso numeric DEFAULT 0,
    pven_totcreal numeric DEFAULT 0,
    pven_totdbdolar numeric DEFAULT 0,
    pven_totdbeuro numeric DEFAULT 0,
    pven_totdbguarani numeric DEFAULT 0,
    pven_totdbpeso numeric DEFAULT 0,
    pven_totdbreal numeric DEFAULT 0,
    pven_totedolar numeric DEFAULT 0,
    pven_toteeuro numeric DEFAULT 0,
    pven_toteguarani numeric DEFAULT 0,
    pven_totepeso numeric DEFAULT 0,
    pven_totereal numeric DEFAULT 0,
    pven_totgdolar numeric DEFAULT 0,
    pven_totgeuro numeric DEFAULT 0,
    pven_totgguarani numeric DEFAULT 0,
    pven_totgpeso numeric DEFAULT 0,
    pven_totgreal numeric DEFAULT 0,
    pven_totndolar numeric DEFAULT 0,
    pven_totneuro numeric DEFAULT 0,
    pven_totnguarani numeric DEFAULT 0,
    pven_totnpeso numeric DEFAULT 0,
    pven_totnreal numeric DEFAULT 0,
    pven_tottcdolar numeric DEFAULT 0,
    pven_tottceuro numeric DEFAULT 0,
    pven_tottcguarani numeric DEFAULT 0,
    pven_tottcpeso numeric DEFAULT 0,
    pven_tottcreal numeric DEFAULT 0,
    pven_tottddolar numeric DEFAULT 0,
    pven_tottdeuro numeric DEFAULT 0,
    pven_tottdguarani numeric DEFAULT 0,
    pven_tottdpeso numeric DEFAULT 0,
    pven_tottdreal numeric DEFAULT 0,
    pven_totvuedolar numeric DEFAULT 0,
    pven_totvueeuro numeric DEFAULT 0,
    pven_totvueguarani numeric DEFAULT 0,
    pven_totvuepeso numeric DEFAULT 0,
    pven_totvuereal numeric DEFAULT 0,
    pven_usuario integer DEFAULT 0,
    pven_vendedor integer DEFAULT 0,
    pven_vuelto numeric DEFAULT 0
);

CREATE TABLE paqasignados (
    pa_codigo serial PRIMARY KEY,
    pa_paquete integer DEFAULT 0,
    pa_reserva integer DEFAULT 0,
    pa_recepcion integer DEFAULT 0,
    pa_habitacion integer DEFAULT 0
);

CREATE TABLE paquetes (
    paq_codigo integer DEFAULT 0,
    paq_borrado integer DEFAULT 0,
    paq_descripcion text DEFAULT ''
);

CREATE TABLE pedidopagare (
    id serial PRIMARY KEY,
    credito integer DEFAULT 0,
    numeroventa integer DEFAULT 0,
    ci text DEFAULT '',
    detalle text DEFAULT '',
    fecha text DEFAULT '',
    usuario integer DEFAULT 0,
    estado integer DEFAULT 0,
    borrado integer DEFAULT 0,
    fechaentregado text DEFAULT '',
    horaentregado text DEFAULT '',
    usuarioentregado integer DEFAULT 0,
    maquinaentregado text DEFAULT ''
);

CREATE TABLE presupuesto_entrega (
    pen_id integer DEFAULT 0,
    pen_borrado integer DEFAULT 0,
    pen_detalle text DEFAULT '',
    pen_fechadecreacion text DEFAULT '',
    pen_maquina text DEFAULT '',
    pen_moneda integer DEFAULT 0,
    pen_monto numeric DEFAULT 0,
    pen_montocargado numeric DEFAULT 0,
    pen_tipooperacion text DEFAULT '',
    pen_usuario integer DEFAULT 0,
    pen_venta integer DEFAULT 0
);

CREATE TABLE presupuesto_venta (
    prv_id integer DEFAULT 0,
    prv_borrado integer DEFAULT 0,
    prv_cantidadcuota numeric DEFAULT 0,
    prv_cedula text DEFAULT '',
    prv_comision numeric DEFAULT 0,
    prv_comisioncobrada numeric DEFAULT 0,
    prv_comisionmoneda numeric DEFAULT 0,
    prv_deposito integer DEFAULT 0,
    prv_entregaminima numeric DEFAULT 0,
    prv_entregatotal numeric DEFAULT 0,
    prv_estado integer DEFAULT 0,
    prv_fecha text DEFAULT '',
    prv_fechaeliminado text DEFAULT '',
    prv_formadepago integer DEFAULT 0,
    prv_maquinaeliminado text DEFAULT '',
    prv_moneda integer DEFAULT 0,
    prv_nroliquidacion integer DEFAULT 0,
    prv_saldo numeric DEFAULT 0,
    prv_total numeric DEFAULT 0,
    prv_usuario integer DEFAULT 0,
    prv_usuarioeliminado integer DEFAULT 0,
    prv_vehiculo text DEFAULT '',
    prv_vendedor integer DEFAULT 0
);

CREATE TABLE presupuestocab (
    pr_nro integer DEFAULT 0,
    pr_cdolar numeric DEFAULT 0,
    pr_ceuro numeric DEFAULT 0,
    pr_cliente text DEFAULT '',
    pr_cpeso numeric DEFAULT 0,
    pr_creal numeric DEFAULT 0,
    pr_descuento numeric DEFAULT 0,
    pr_fecha text DEFAULT '',
    pr_hora text DEFAULT '',
    pr_total numeric DEFAULT 0,
    pr_totalitem numeric DEFAULT 0,
    pr_usuario integer DEFAULT 0,
    pr_vendedor integer DEFAULT 0
);

CREATE TABLE presupuestochapa (
    prc_id integer DEFAULT 0,
    prc_borrado integer DEFAULT 0,
    prc_chasis text DEFAULT '',
    prc_cliente text NOT NULL DEFAULT '',
    prc_detalle text NOT NULL DEFAULT '',
    prc_fecha text NOT NULL DEFAULT '',
    prc_moneda integer DEFAULT 0,
    prc_monto numeric DEFAULT 0,
    prc_usuario integer DEFAULT 0
);

CREATE TABLE presupuestodet (
    prd_nro integer DEFAULT 0,
    prd_cantidad numeric DEFAULT 0,
    prd_codprod text DEFAULT '',
    prd_descuento numeric DEFAULT 0,
    prd_lote text DEFAULT '',
    prd_preciov numeric DEFAULT 0,
    prd_total numeric DEFAULT 0,
    prd_unidadv integer DEFAULT 0
);

CREATE TABLE proalteracion (
    palt_codigo integer DEFAULT 0,
    palt_cantidad numeric DEFAULT 0,
    palt_codprod text DEFAULT '',
    palt_descripcion text DEFAULT '',
    palt_numeroperacion integer DEFAULT 0
);

CREATE TABLE procedencia (
    prc_cod integer DEFAULT 0,
    prc_descri text DEFAULT ''
);

CREATE TABLE prod_marca (
    m_cod integer DEFAULT 0,
    m_descripcion text DEFAULT ''
);

CREATE TABLE productos (
    pro_codigo integer DEFAULT 0,
    pro_aplicacion text DEFAULT '',
    pro_area text DEFAULT '',
    pro_borrado integer DEFAULT 0,
    pro_cantidadsena numeric DEFAULT 0,
    pro_categoria integer DEFAULT 0,
    pro_clientesena text DEFAULT '',
    pro_codlabo integer DEFAULT 0,
    pro_codori text DEFAULT '',
    pro_codprov integer DEFAULT 0,
    pro_composicion text DEFAULT '',
    pro_conpro integer DEFAULT 0,
    pro_contado3meses numeric DEFAULT 0,
    pro_contstock integer DEFAULT 0,
    pro_costomayorista numeric DEFAULT 0,
    pro_costoult numeric DEFAULT 0,
    pro_coststo numeric DEFAULT 0,
    pro_coststod numeric DEFAULT 0,
    pro_coststoe numeric DEFAULT 0,
    pro_coststop numeric DEFAULT 0,
    pro_coststor numeric DEFAULT 0,
    pro_detalle text DEFAULT '',
    pro_detalledesistio text DEFAULT '',
    pro_detallelargo text DEFAULT '',
    pro_entrega numeric DEFAULT 0,
    pro_fechaingreso text DEFAULT '',
    pro_fechasena text DEFAULT '',
    pro_imppro integer DEFAULT 0,
    pro_iva integer DEFAULT 0,
    pro_libre integer DEFAULT 0,
    pro_marca integer DEFAULT 0,
    pro_meses12 numeric DEFAULT 0,
    pro_meses18 numeric DEFAULT 0,
    pro_meses24 numeric DEFAULT 0,
    pro_meses30 numeric DEFAULT 0,
    pro_minimo numeric DEFAULT 0,
    pro_moneda integer DEFAULT 0,
    pro_monedasena integer DEFAULT 0,
    pro_obs text DEFAULT '',
    pro_origenventa integer DEFAULT 0,
    pro_perece integer DEFAULT 0,
    pro_porprecio numeric DEFAULT 0,
    pro_sena integer DEFAULT 0,
    pro_stock numeric DEFAULT 0,
    pro_stockult numeric DEFAULT 0,
    pro_tipo integer DEFAULT 0,
    pro_totalcompra numeric DEFAULT 0,
    pro_ubicacion integer DEFAULT 0,
    pro_unidad numeric DEFAULT 0,
    pro_valcopro integer DEFAULT 0,
    pro_valporce numeric DEFAULT 0,
    pro_vehiculo integer DEFAULT 0,
    pro_vencimient text DEFAULT '',
    pro_venta1 numeric DEFAULT 0,
    pro_venta1d numeric DEFAULT 0,
    pro_venta1e numeric DEFAULT 0,
    pro_venta1p numeric DEFAULT 0,
    pro_venta1r numeric DEFAULT 0,
    pro_venta2 numeric DEFAULT 0,
    pro_venta2d numeric DEFAULT 0,
    pro_venta2e numeric DEFAULT 0,
    pro_venta2p numeric DEFAULT 0,
    pro_venta2r numeric DEFAULT 0,
    pro_venta3 numeric DEFAULT 0,
    pro_venta3d numeric DEFAULT 0,
    pro_venta3e numeric DEFAULT 0,
    pro_venta3p numeric DEFAULT 0,
    pro_venta3r numeric DEFAULT 0,
    pro_venta4 numeric DEFAULT 0,
    pro_zafra numeric DEFAULT 0
);

CREATE TABLE productos_calvofen (
    prc_cod integer DEFAULT 0,
    prc_codigo text DEFAULT '',
    prc_descripcion text DEFAULT '',
    prc_compra numeric DEFAULT 0,
    prc_venta1 numeric DEFAULT 0,
    prc_venta2 numeric DEFAULT 0,
    prc_stock numeric DEFAULT 0,
    prc_borrado integer DEFAULT 0
);

CREATE TABLE productos_repuesto (
    prr_codigo text DEFAULT '',
    prr_stock numeric DEFAULT 0,
    prr_descripcion text DEFAULT '',
    prr_compra numeric DEFAULT 0,
    prr_venta numeric DEFAULT 0,
    prr_borrado integer DEFAULT 0
);

CREATE TABLE promesa_pago (
    pp_id integer DEFAULT 0,
    pp_clicedula text DEFAULT '',
    pp_observacion text DEFAULT '',
    pp_usuario integer DEFAULT 0,
    pp_borrado integer DEFAULT 0,
    pp_fecfijada text DEFAULT ''
);

CREATE TABLE proveedores (
    prov_codigo integer DEFAULT 0,
    prov_borrado integer DEFAULT 0,
    prov_direccion text NOT NULL DEFAULT '',
    prov_nombre text NOT NULL DEFAULT '',
    prov_ruc text NOT NULL DEFAULT '',
    prov_telefono text NOT NULL DEFAULT ''
);

CREATE TABLE recepcionhotel (
    rec_codigo integer DEFAULT 0,
    rec_adicional numeric DEFAULT 0,
    rec_borrado integer DEFAULT 0,
    rec_cantdias integer DEFAULT 0,
    rec_costcarrito numeric DEFAULT 0,
    rec_descuento numeric DEFAULT 0,
    rec_entregado numeric DEFAULT 0,
    rec_estado integer DEFAULT 0,
    rec_facturalegal text DEFAULT '',
    rec_fecha text DEFAULT '',
    rec_fechaingreso text DEFAULT '',
    rec_fechasalida text DEFAULT '',
    rec_fechasalidareal text DEFAULT '',
    rec_habitaciones integer DEFAULT 0,
    rec_hora text DEFAULT '',
    rec_horaingreso text DEFAULT '',
    rec_horasalida text DEFAULT '',
    rec_horasalidareal text DEFAULT '',
    rec_numcarrito integer DEFAULT 0,
    rec_resnum integer DEFAULT 0,
    rec_saldo numeric DEFAULT 0,
    rec_totalapagar numeric DEFAULT 0,
    rec_totalconsumicion numeric DEFAULT 0,
    rec_totalgastosvarios numeric DEFAULT 0,
    rec_totalhospedaje numeric DEFAULT 0,
    rec_usuario integer DEFAULT 0
);

CREATE TABLE registro_f (
    rf_codigo serial PRIMARY KEY,
    rf_borrado integer DEFAULT 0,
    rf_estado integer DEFAULT 0,
    rf_nrof text DEFAULT '',
    rf_nrohoja integer DEFAULT 0,
    rf_nroventa integer DEFAULT 0
);

CREATE TABLE reserva_venta (
    rv_cantidad numeric DEFAULT 0,
    rv_codprod text DEFAULT '',
    rv_operacion integer DEFAULT 0,
    rv_pc text DEFAULT ''
);

CREATE TABLE reservas (
    res_codigo integer DEFAULT 0,
    res_borrado integer DEFAULT 0,
    res_cantdias integer DEFAULT 0,
    res_clienteencargado text DEFAULT '',
    res_diaingreso text DEFAULT '',
    res_diasalida text DEFAULT '',
    res_entregado numeric DEFAULT 0,
    res_estado integer DEFAULT 0,
    res_habitacion integer DEFAULT 0,
    res_horaingreso text DEFAULT '',
    res_horasalida text DEFAULT '',
    res_total numeric DEFAULT 0
);

CREATE TABLE saldo_por_credito (
    credito integer DEFAULT 0,
    saldo numeric DEFAULT 0
);

CREATE TABLE senadetalle (
    sen_id serial PRIMARY KEY,
    sen_bancoid integer DEFAULT 0,
    sen_borrado integer DEFAULT 0,
    sen_caja integer DEFAULT 0,
    sen_chasis text DEFAULT '',
    sen_cliente text DEFAULT '',
    sen_empresa integer DEFAULT 0,
    sen_fecha text DEFAULT '',
    sen_ingresoegreso integer DEFAULT 0,
    sen_moneda integer DEFAULT 0,
    sen_monto numeric DEFAULT 0,
    sen_motivo text DEFAULT '',
    sen_nrodeposito text DEFAULT '',
    sen_pc text DEFAULT '',
    sen_senaseliminados_id integer DEFAULT 0,
    sen_usuario integer DEFAULT 0,
    sen_vendedor integer DEFAULT 0
);

CREATE TABLE senaseliminados (
    id integer DEFAULT 0,
    chasis text DEFAULT '',
    cedula text DEFAULT '',
    fecha text DEFAULT '',
    borrado integer DEFAULT 0
);

CREATE TABLE simulador_principal (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    ci text DEFAULT '',
    chasis text DEFAULT '',
    detalle text DEFAULT '',
    vendedor text DEFAULT '',
    moneda text DEFAULT '',
    condicion text DEFAULT '',
    totalavender numeric DEFAULT 0,
    entrega numeric DEFAULT 0,
    saldo numeric DEFAULT 0,
    meses integer DEFAULT 0,
    cuota integer DEFAULT 0,
    montocuota numeric DEFAULT 0,
    refuerzo integer DEFAULT 0,
    montorefuerzo numeric DEFAULT 0,
    comision numeric DEFAULT 0
);

CREATE TABLE simulador_ventas (
    id integer DEFAULT 0,
    fecha text DEFAULT '',
    hora text DEFAULT '',
    ci text DEFAULT '',
    telefono text DEFAULT '',
    chasis text DEFAULT '',
    producto_id integer DEFAULT 0,
    empleado_id integer DEFAULT 0,
    moneda integer DEFAULT 0,
    condicion integer DEFAULT 0,
    tipopersona integer DEFAULT 0,
    total numeric DEFAULT 0,
    totalavender numeric DEFAULT 0,
    entrega numeric DEFAULT 0,
    efectivo numeric DEFAULT 0,
    vehiculo numeric DEFAULT 0,
    cambalache numeric DEFAULT 0,
    saldo numeric DEFAULT 0,
    meses integer DEFAULT 0,
    cuota integer DEFAULT 0,
    montocuota numeric DEFAULT 0,
    refuerzo integer DEFAULT 0,
    montorefuerzo numeric DEFAULT 0,
    comision numeric DEFAULT 0,
    totalbono numeric DEFAULT 0,
    aumentabonogerente numeric DEFAULT 0,
    veces integer DEFAULT 0,
    vecesgerente integer DEFAULT 0,
    vecessergio integer DEFAULT 0,
    aleatorio integer DEFAULT 0,
    fueradentro integer DEFAULT 0,
    origen integer DEFAULT 0,
    estado integer DEFAULT 0,
    confirmado integer DEFAULT 0,
    borrado integer DEFAULT 0
);

CREATE TABLE stocks (
    chasis text DEFAULT '',
    sena text DEFAULT ''
);

CREATE TABLE stocktodos (
    id integer DEFAULT 0,
    tipo text DEFAULT '',
    marca text DEFAULT '',
    modelo text DEFAULT '',
    ano text DEFAULT '',
    color text DEFAULT '',
    chasis text DEFAULT '',
    observacion text DEFAULT '',
    entregaminima numeric DEFAULT 0,
    contado3meses numeric DEFAULT 0,
    meses12 numeric DEFAULT 0,
    meses18 numeric DEFAULT 0,
    contado numeric DEFAULT 0,
    costo numeric DEFAULT 0,
    estado text DEFAULT '',
    sena text DEFAULT '',
    sucursal text DEFAULT '',
    ubicacion text DEFAULT '',
    contadogs numeric DEFAULT 0,
    deportivo text DEFAULT '',
    fechaingreso text DEFAULT '',
    stock numeric DEFAULT 0
);

CREATE TABLE sumatoria_judiciales (
    ju_chasis text DEFAULT '',
    monto numeric DEFAULT 0
);

CREATE TABLE targeta (
    tar_nro integer DEFAULT 0,
    tar_descripcion text DEFAULT ''
);

CREATE TABLE tiempocobranza (
    id integer DEFAULT 0,
    fechainicio text DEFAULT '',
    fechafin text DEFAULT ''
);

-- The one collection period, by which the collection lists colour their rows (formularios.Listados.RenderColor):
-- the month in which the database is made, from its first day up to the first day of the next month (excluded).
INSERT INTO tiempocobranza (id, fechainicio, fechafin)
VALUES (1, to_char(date_trunc('month', current_date), 'DD/MM/YYYY'), to_char(date_trunc('month', current_date) + interval '1 month', 'DD/MM/YYYY'));

CREATE TABLE timbrado_interes (
    timi_id serial PRIMARY KEY,
    timi_activo integer DEFAULT 0,
    timi_desde text DEFAULT '',
    timi_hasta text DEFAULT '',
    timi_numero integer DEFAULT 0,
    timi_numerofin integer DEFAULT 0,
    timi_numeroini integer DEFAULT 0,
    timi_pc text DEFAULT '',
    timi_pc_local integer DEFAULT 0,
    timi_sucursal text DEFAULT '',
    timi_sucursalfin text DEFAULT '',
    timi_timbrado text DEFAULT '',
    timi_usuario integer DEFAULT 0
);

CREATE TABLE tip_gasto (
    tg_codigo integer DEFAULT 0,
    tg_borrado integer DEFAULT 0,
    tg_descripcion text DEFAULT ''
);

CREATE TABLE tip_ingreso (
    ti_codigo integer DEFAULT 0,
    ti_borrado integer DEFAULT 0,
    ti_descripcion text DEFAULT '',
    ti_fecha text DEFAULT ''
);

CREATE TABLE tipo_trabajo (
    tip_id integer DEFAULT 0,
    tip_borrado integer DEFAULT 0,
    tip_nombre text DEFAULT '',
    tip_precio numeric DEFAULT 0
);

CREATE TABLE tipocantidad (
    tc_nro serial PRIMARY KEY,
    tc_cantidad numeric DEFAULT 0,
    tc_codproducto text DEFAULT '',
    tc_codunidad integer DEFAULT 0
);

CREATE TABLE tipvehiculo (
    tip_cod integer DEFAULT 0,
    tip_descripcion text DEFAULT ''
);

CREATE TABLE trabajadors (
    tra_id integer DEFAULT 0,
    tra_nombre text DEFAULT '',
    tra_observacion text DEFAULT '',
    tra_borrado integer DEFAULT 0
);

CREATE TABLE transferencia_arqueocaja (
    tac_codigo integer DEFAULT 0,
    tac_borrado integer DEFAULT 0,
    tac_cajachicadolares numeric DEFAULT 0,
    tac_cajachicaguaranies numeric DEFAULT 0,
    tac_deposito integer DEFAULT 0,
    tac_fecha text DEFAULT '',
    tac_fechaborrado text DEFAULT '',
    tac_maquina text DEFAULT '',
    tac_maquinaborrado text DEFAULT '',
    tac_tipo integer DEFAULT 0,
    tac_totaldolares numeric DEFAULT 0,
    tac_totalguaranies numeric DEFAULT 0,
    tac_transferidoa integer DEFAULT 0,
    tac_transferirdolares numeric DEFAULT 0,
    tac_transferirguaranies numeric DEFAULT 0,
    tac_usuario integer DEFAULT 0,
    tac_usuarioborrado integer DEFAULT 0
);

CREATE TABLE transferencia_entrecajas (
    tec_codigo integer DEFAULT 0,
    tec_ausuario integer DEFAULT 0,
    tec_borrado integer DEFAULT 0,
    tec_fecha text DEFAULT '',
    tec_fechaborrado text DEFAULT '',
    tec_hora text DEFAULT '',
    tec_maquina text DEFAULT '',
    tec_maquinaborrado text DEFAULT '',
    tec_moneda integer DEFAULT 0,
    tec_monto numeric DEFAULT 0,
    tec_motivoborrado text DEFAULT '',
    tec_observacion text DEFAULT '',
    tec_usuario integer DEFAULT 0,
    tec_usuarioborrado integer DEFAULT 0
);

CREATE TABLE ubicacion (
    ubi_cod integer DEFAULT 0,
    ubi_descripcion text DEFAULT ''
);

CREATE TABLE unidad (
    und_nro integer DEFAULT 0,
    und_descripcion text DEFAULT ''
);

CREATE TABLE users (
    id serial PRIMARY KEY,
    first_name text DEFAULT '',
    last_name text DEFAULT '',
    email text DEFAULT '',
    password text DEFAULT '',
    role text DEFAULT '',
    empleado integer DEFAULT 0,
    empresa integer DEFAULT 0
);

CREATE TABLE vehiculo (
    ve_codigo integer DEFAULT 0,
    ve_anfabricacion integer DEFAULT 0,
    ve_chapa integer DEFAULT 0,
    ve_chapanro text DEFAULT '',
    ve_color integer DEFAULT 0,
    ve_conuso integer DEFAULT 0,
    ve_detprod text DEFAULT '',
    ve_marca integer DEFAULT 0,
    ve_modelo integer DEFAULT 0,
    ve_moneda integer DEFAULT 0,
    ve_nrochasis text DEFAULT '',
    ve_nromotor text DEFAULT '',
    ve_recienimportado integer DEFAULT 0,
    ve_recuperado integer DEFAULT 0
);

CREATE TABLE vencuota (
    vcta_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    fechasct text DEFAULT now(),
    vcta_boletadeposito text DEFAULT '',
    vcta_borrado integer DEFAULT 0,
    vcta_cdolar numeric DEFAULT 0,
    vcta_ceuro numeric DEFAULT 0,
    vcta_checkseguro boolean DEFAULT false,
    vcta_cliente text DEFAULT '',
    vcta_cobrador integer DEFAULT 0,
    vcta_costoseguro numeric DEFAULT 0,
    vcta_cpeso numeric DEFAULT 0,
    vcta_creal numeric DEFAULT 0,
    vcta_entinteres numeric DEFAULT 0,
    vcta_entrega numeric DEFAULT 0,
    vcta_fechapago text DEFAULT '',
    vcta_fechaultpago text DEFAULT '',
    vcta_fechavenci text DEFAULT '',
    vcta_interes numeric DEFAULT 0,
    vcta_interescre numeric DEFAULT 0,
    vcta_liquidado integer DEFAULT 0,
    vcta_nrocredito integer DEFAULT 0,
    vcta_nrojudiciales integer DEFAULT 0,
    vcta_nroliquidacion integer DEFAULT 0,
    vcta_numcuota integer DEFAULT 0,
    vcta_numventa integer DEFAULT 0,
    vcta_pagado integer DEFAULT 0,
    vcta_referencia text DEFAULT '',
    vcta_seglqnro integer DEFAULT 0,
    vcta_segrecibo integer DEFAULT 0,
    vcta_seguroliquidado integer DEFAULT 0,
    vcta_tipcobro integer DEFAULT 0,
    vcta_tipocuota text DEFAULT '',
    vcta_totcuota numeric DEFAULT 0,
    vcta_ultimacuota integer DEFAULT 0,
    vcta_ultimo text DEFAULT '',
    vcts_judiciales integer DEFAULT 0
);

CREATE TABLE vencuota_chapa (
    vcta_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    vcta_boletadeposito text DEFAULT '',
    vcta_borrado integer DEFAULT 0,
    vcta_cdolar numeric DEFAULT 0,
    vcta_ceuro numeric DEFAULT 0,
    vcta_checkseguro boolean DEFAULT false,
    vcta_cliente text DEFAULT '',
    vcta_cobrador integer DEFAULT 0,
    vcta_costoseguro numeric DEFAULT 0,
    vcta_cpeso numeric DEFAULT 0,
    vcta_creal numeric DEFAULT 0,
    vcta_entinteres numeric DEFAULT 0,
    vcta_entrega numeric DEFAULT 0,
    vcta_fechapago text DEFAULT '',
    vcta_fechaultpago text DEFAULT '',
    vcta_fechavenci text DEFAULT '',
    vcta_interes numeric DEFAULT 0,
    vcta_interescre numeric DEFAULT 0,
    vcta_liquidado integer DEFAULT 0,
    vcta_nrocredito integer DEFAULT 0,
    vcta_nrojudiciales integer DEFAULT 0,
    vcta_nroliquidacion integer DEFAULT 0,
    vcta_numcuota integer DEFAULT 0,
    vcta_numventa integer DEFAULT 0,
    vcta_pagado integer DEFAULT 0,
    vcta_referencia text DEFAULT '',
    vcta_seglqnro integer DEFAULT 0,
    vcta_segrecibo integer DEFAULT 0,
    vcta_seguroliquidado integer DEFAULT 0,
    vcta_tipcobro integer DEFAULT 0,
    vcta_tipocuota text DEFAULT '',
    vcta_totcuota numeric DEFAULT 0,
    vcta_ultimacuota integer DEFAULT 0,
    vcta_ultimo text DEFAULT ''
);

CREATE TABLE ventaaceite_cab (
    vea_codigo integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    vea_borrado integer DEFAULT 0,
    vea_cedula text DEFAULT '',
    vea_chasis text DEFAULT '',
    vea_chasisdetalle text DEFAULT '',
    vea_comision numeric DEFAULT 0,
    vea_compra numeric DEFAULT 0,
    vea_empresa integer DEFAULT 0,
    vea_estado integer DEFAULT 0,
    vea_factura text DEFAULT '',
    vea_facturado integer DEFAULT 0,
    vea_fecha text DEFAULT '',
    vea_fechasctborrado text DEFAULT '',
    vea_items numeric DEFAULT 0,
    vea_kmactualcaja text DEFAULT '',
    vea_kmactualdiferencial text DEFAULT '',
    vea_kmactualmotor text DEFAULT '',
    vea_kmproximocaja text DEFAULT '',
    vea_kmproximodiferencial text DEFAULT '',
    vea_kmproximomotor text DEFAULT '',
    vea_moneda integer DEFAULT 0,
    vea_motivoborrado text DEFAULT '',
    vea_observacion text DEFAULT '',
    vea_pc text DEFAULT '',
    vea_pcborrado text DEFAULT '',
    vea_total numeric DEFAULT 0,
    vea_usuario integer DEFAULT 0,
    vea_usuarioborrado integer DEFAULT 0
);

CREATE TABLE ventaaceite_det (
    ved_codigo integer DEFAULT 0,
    ved_cantidad numeric DEFAULT 0,
    ved_codigopro text DEFAULT '',
    ved_compra numeric DEFAULT 0,
    ved_moneda text DEFAULT '',
    ved_monto numeric DEFAULT 0,
    ved_precio numeric DEFAULT 0,
    ved_venta integer DEFAULT 0
);

CREATE TABLE ventacab (
    ven_nro integer DEFAULT 0,
    ven_borrado integer DEFAULT 0,
    ven_cdolar numeric DEFAULT 0,
    ven_ceuro numeric DEFAULT 0,
    ven_cierre integer DEFAULT 0,
    ven_cliente text DEFAULT '',
    ven_confirmado integer DEFAULT 0,
    ven_cpeso numeric DEFAULT 0,
    ven_creal numeric DEFAULT 0,
    ven_deposito integer DEFAULT 0,
    ven_descuento numeric DEFAULT 0,
    ven_desistioya integer DEFAULT 0,
    ven_efectivo numeric DEFAULT 0,
    ven_empresa integer DEFAULT 0,
    ven_estadofact integer DEFAULT 0,
    ven_factura text DEFAULT '',
    ven_fecha text DEFAULT '',
    ven_fechacarga text DEFAULT '',
    ven_guia integer DEFAULT 0,
    ven_hora text DEFAULT '',
    ven_liquidacion integer DEFAULT 0,
    ven_local integer DEFAULT 0,
    ven_mantenimientoinicial integer DEFAULT 0,
    ven_mayorista integer DEFAULT 0,
    ven_moneda integer DEFAULT 0,
    ven_monedafact integer DEFAULT 0,
    ven_montofact numeric DEFAULT 0,
    ven_montoguia numeric DEFAULT 0,
    ven_montototal numeric DEFAULT 0,
    ven_nroliquidacion integer DEFAULT 0,
    ven_nropresupuesto integer DEFAULT 0,
    ven_numerocredito integer DEFAULT 0,
    ven_numerofactura text DEFAULT '',
    ven_otromonto numeric DEFAULT 0,
    ven_precio numeric DEFAULT 0,
    ven_preciom numeric DEFAULT 0,
    ven_regturista integer DEFAULT 0,
    ven_saldoanterior numeric DEFAULT 0,
    ven_tipo integer DEFAULT 0,
    ven_total numeric DEFAULT 0,
    ven_totalexe numeric DEFAULT 0,
    ven_totalfalta numeric DEFAULT 0,
    ven_totalitem numeric DEFAULT 0,
    ven_totaliva numeric DEFAULT 0,
    ven_totaliva10 numeric DEFAULT 0,
    ven_totaliva5 numeric DEFAULT 0,
    ven_totanterior integer DEFAULT 0,
    ven_transporte integer DEFAULT 0,
    ven_usuario integer DEFAULT 0,
    ven_vehiculoentrega text DEFAULT '',
    ven_vendedor integer DEFAULT 0
);

CREATE TABLE ventacre (
    venc_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    venc_abogado integer DEFAULT 0,
    venc_anulacion text DEFAULT '',
    venc_bloqueoautomatico integer DEFAULT 0,
    venc_borrado integer DEFAULT 0,
    venc_cancelado integer DEFAULT 0,
    venc_cantcuota integer DEFAULT 0,
    venc_cantidadcuotasatrasada numeric DEFAULT 0,
    venc_cdolar numeric DEFAULT 0,
    venc_ceuro numeric DEFAULT 0,
    venc_chapa integer DEFAULT 0,
    venc_chasis text DEFAULT '',
    venc_chasisjudiciales text DEFAULT '',
    venc_cliente text DEFAULT '',
    venc_clientedeposita integer DEFAULT 0,
    venc_cobrador integer DEFAULT 0,
    venc_cobrar integer DEFAULT 0,
    venc_codgastorecision integer DEFAULT 0,
    venc_costo numeric DEFAULT 0,
    venc_covid integer DEFAULT 0,
    venc_cpeso numeric DEFAULT 0,
    venc_creal numeric DEFAULT 0,
    venc_creditoanterior integer DEFAULT 0,
    venc_desactivado integer DEFAULT 0,
    venc_desistiochapa integer DEFAULT 0,
    venc_desistiodetalle text DEFAULT '',
    venc_detallereferencia text DEFAULT '',
    venc_deuda integer DEFAULT 0,
    venc_diasatraso integer DEFAULT 0,
    venc_empleado integer DEFAULT 0,
    venc_empresa integer DEFAULT 0,
    venc_empresavendedora integer DEFAULT 0,
    venc_entregadocedulaverde text DEFAULT '',
    venc_entregadochapa text DEFAULT '',
    venc_entretot numeric DEFAULT 0,
    venc_escribania integer DEFAULT 0,
    venc_estadopagare integer DEFAULT 0,
    venc_fecha text DEFAULT '',
    venc_fechac text DEFAULT '',
    venc_fechadesistir text DEFAULT '',
    venc_fechaentrega text DEFAULT '',
    venc_fechaescritura text DEFAULT '',
    venc_fechaini text DEFAULT '',
    venc_fechaultimacuota text DEFAULT '',
    venc_gasto integer DEFAULT 0,
    venc_generadoporliquidacion integer DEFAULT 0,
    venc_horafecha text DEFAULT '',
    venc_inideudaseguro integer DEFAULT 0,
    venc_inientrega numeric DEFAULT 0,
    venc_interescre numeric DEFAULT 0,
    venc_judiciales integer DEFAULT 0,
    venc_liquidacionverificacion integer DEFAULT 0,
    venc_liquidado integer DEFAULT 0,
    venc_mensajeenviado integer DEFAULT 0,
    venc_moneda integer DEFAULT 0,
    venc_montocuotaunit numeric DEFAULT 0,
    venc_montototal numeric DEFAULT 0,
    venc_montoventa numeric DEFAULT 0,
    venc_montxcuot numeric DEFAULT 0,
    venc_moti integer DEFAULT 0,
    venc_notacredito integer DEFAULT 0,
    venc_nrodeorden integer DEFAULT 0,
    venc_nroentradachapa text DEFAULT '',
    venc_nroescritura integer DEFAULT 0,
    venc_numerochapa text DEFAULT '',
    venc_numventa integer DEFAULT 0,
    venc_observaciondetalle text DEFAULT '',
    venc_otromonto integer DEFAULT 0,
    venc_pagare integer DEFAULT 0,
    venc_referencia text DEFAULT '',
    venc_responsable integer DEFAULT 0,
    venc_resultadoverificacion integer DEFAULT 0,
    venc_saldo numeric DEFAULT 0,
    venc_seguro integer DEFAULT 0,
    venc_tipcobro integer DEFAULT 0,
    venc_tipo integer DEFAULT 0,
    venc_tipomodi integer DEFAULT 0,
    venc_tipoperacion integer DEFAULT 0,
    venc_tiposeguro integer DEFAULT 0,
    venc_tippago integer DEFAULT 0,
    venc_totalc numeric DEFAULT 0,
    venc_ubicacion integer DEFAULT 0,
    venc_ultimaagenda text DEFAULT '',
    venc_ultimopago text DEFAULT '',
    venc_ulttrabajogerente text DEFAULT '',
    venc_usuariobloqueo integer DEFAULT 0,
    venc_usuariodesistir integer DEFAULT 0
);

CREATE TABLE ventacre_chapa (
    venc_nro integer DEFAULT 0,
    maquinasct text DEFAULT '',
    usuariosct integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    venc_abogado integer DEFAULT 0,
    venc_anulacion text DEFAULT '',
    venc_bloqueoautomatico integer DEFAULT 0,
    venc_borrado integer DEFAULT 0,
    venc_cancelado integer DEFAULT 0,
    venc_cantcuota integer DEFAULT 0,
    venc_cantidadcuotasatrasada numeric DEFAULT 0,
    venc_cdolar numeric DEFAULT 0,
    venc_ceuro numeric DEFAULT 0,
    venc_chapa integer DEFAULT 0,
    venc_chasis text DEFAULT '',
    venc_chasisjudiciales text DEFAULT '',
    venc_cliente text DEFAULT '',
    venc_clientedeposita text DEFAULT '',
    venc_cobrador integer DEFAULT 0,
    venc_cobrar integer DEFAULT 0,
    venc_codgastorecision integer DEFAULT 0,
    venc_costo numeric DEFAULT 0,
    venc_cpeso numeric DEFAULT 0,
    venc_creal numeric DEFAULT 0,
    venc_creditoanterior integer DEFAULT 0,
    venc_desactivado integer DEFAULT 0,
    venc_desistiochapa integer DEFAULT 0,
    venc_desistiodetalle text DEFAULT '',
    venc_detallereferencia text DEFAULT '',
    venc_deuda integer DEFAULT 0,
    venc_diasatraso integer DEFAULT 0,
    venc_empleado integer DEFAULT 0,
    venc_empresa integer DEFAULT 0,
    venc_empresavendedora integer DEFAULT 0,
    venc_entregadocedulaverde text DEFAULT '',
    venc_entregadochapa text DEFAULT '',
    venc_entretot numeric DEFAULT 0,
    venc_escribania integer DEFAULT 0,
    venc_estadopagare integer DEFAULT 0,
    venc_fecha text DEFAULT '',
    venc_fechac text DEFAULT '',
    venc_fechadesistir text DEFAULT '',
    venc_fechaentrega text DEFAULT '',
    venc_fechaescritura text DEFAULT '',
    venc_fechaini text DEFAULT '',
    venc_fechaultimacuota text DEFAULT '',
    venc_gasto integer DEFAULT 0,
    venc_generadoporliquidacion integer DEFAULT 0,
    venc_horafecha text DEFAULT '',
    venc_inideudaseguro integer DEFAULT 0,
    venc_inientrega numeric DEFAULT 0,
    venc_interescre numeric DEFAULT 0,
    venc_judiciales integer DEFAULT 0,
    venc_liquidacionverificacion integer DEFAULT 0,
    venc_liquidado integer DEFAULT 0,
    venc_mensajeenviado text DEFAULT '',
    venc_moneda integer DEFAULT 0,
    venc_montocuotaunit numeric DEFAULT 0,
    venc_montototal numeric DEFAULT 0,
    venc_montoventa numeric DEFAULT 0,
    venc_montxcuot numeric DEFAULT 0,
    venc_moti integer DEFAULT 0,
    venc_notacredito integer DEFAULT 0,
    venc_nrodeorden integer DEFAULT 0,
    venc_nroentradachapa text DEFAULT '',
    venc_nroescritura integer DEFAULT 0,
    venc_numerochapa text DEFAULT '',
    venc_numventa integer DEFAULT 0,
    venc_observaciondetalle text DEFAULT '',
    venc_otromonto integer DEFAULT 0,
    venc_pagare integer DEFAULT 0,
    venc_referencia text DEFAULT '',
    venc_responsable integer DEFAULT 0,
    venc_resultadoverificacion integer DEFAULT 0,
    venc_saldo numeric DEFAULT 0,
    venc_seguro integer DEFAULT 0,
    venc_tipcobro integer DEFAULT 0,
    venc_tipo integer DEFAULT 0,
    venc_tipomodi integer DEFAULT 0,
    venc_tipoperacion integer DEFAULT 0,
    venc_tiposeguro integer DEFAULT 0,
    venc_tippago integer DEFAULT 0,
    venc_totalc numeric DEFAULT 0,
    venc_ubicacion integer DEFAULT 0,
    venc_ultimaagenda text DEFAULT '',
    venc_ultimopago text DEFAULT '',
    venc_ulttrabajogerente text DEFAULT '',
    venc_usuariobloqueo integer DEFAULT 0,
    venc_usuariodesistir integer DEFAULT 0
);

CREATE TABLE ventadet (
    det_nro integer DEFAULT 0,
    det_borrado integer DEFAULT 0,
    det_cantdevuelto numeric DEFAULT 0,
    det_cantidad numeric DEFAULT 0,
    det_codprod text DEFAULT '',
    det_deposito integer DEFAULT 0,
    det_descuento numeric DEFAULT 0,
    det_devuelto integer DEFAULT 0,
    det_iva numeric DEFAULT 0,
    det_lote text DEFAULT '',
    det_preciocompra numeric DEFAULT 0,
    det_preciov numeric DEFAULT 0,
    det_preciov1 numeric DEFAULT 0,
    det_preciovd numeric DEFAULT 0,
    det_preciove numeric DEFAULT 0,
    det_preciovp numeric DEFAULT 0,
    det_preciovr numeric DEFAULT 0,
    det_total numeric DEFAULT 0,
    det_unidadcantv text DEFAULT '',
    det_unidadv integer DEFAULT 0,
    det_unprod integer DEFAULT 0
);

CREATE TABLE ventadet_temp (
    dett_codprod text DEFAULT '',
    dett_maquina text DEFAULT ''
);

CREATE TABLE ventarepuesto_cab (
    ver_codigo integer DEFAULT 0,
    fechasct timestamp DEFAULT now(),
    ver_borrado integer DEFAULT 0,
    ver_cedula text DEFAULT '',
    ver_chasis text DEFAULT '',
    ver_chasisdetalle text DEFAULT '',
    ver_comision numeric DEFAULT 0,
    ver_compra numeric DEFAULT 0,
    ver_empleado text DEFAULT '',
    ver_empresa integer DEFAULT 0,
    ver_estado integer DEFAULT 0,
    ver_factura text DEFAULT '',
    ver_facturado integer DEFAULT 0,
    ver_fecha text DEFAULT '',
    ver_fechasctborrado text DEFAULT '',
    ver_items numeric DEFAULT 0,
    ver_kmactualcaja text DEFAULT '',
    ver_kmactualdiferencial text DEFAULT '',
    ver_kmactualmotor text DEFAULT '',
    ver_kmproximocaja text DEFAULT '',
    ver_kmproximodiferencial text DEFAULT '',
    ver_kmproximomotor text DEFAULT '',
    ver_moneda integer DEFAULT 0,
    ver_motivoborrado text DEFAULT '',
    ver_observacion text DEFAULT '',
    ver_pagadocredito integer DEFAULT 0,
    ver_pc text DEFAULT '',
    ver_pcborrado text DEFAULT '',
    ver_tipo integer DEFAULT 0,
    ver_total numeric DEFAULT 0,
    ver_usuario integer DEFAULT 0,
    ver_usuarioborrado integer DEFAULT 0
);

CREATE TABLE ventarepuesto_det (
    vrd_codigo integer DEFAULT 0,
    vrd_cantidad numeric DEFAULT 0,
    vrd_chasis text DEFAULT '',
    vrd_codigopro text DEFAULT '',
    vrd_compra numeric DEFAULT 0,
    vrd_moneda text DEFAULT '',
    vrd_monto numeric DEFAULT 0,
    vrd_precio numeric DEFAULT 0,
    vrd_venta integer DEFAULT 0
);

-- Each sale (id = ven_nro) with its client, its vehicle line, its order's minimum delivery and commission, what its
-- delivery payments (pven_entregaventa 1) brought in, in the sale's currency, and the balance left after them.
CREATE VIEW ventas AS
    SELECT v.ven_nro AS id, v.ven_fecha AS fecha, trim(v.ven_cliente) AS cedula, trim(c.cli_nombre) || ' ' || trim(c.cli_apelli) AS cliente,
           c.cli_dv AS dv, l.chasis, l.detalle, CASE WHEN v.ven_moneda = 2 THEN 'DOLARES' ELSE 'GUARANIES' END AS moneda,
           v.ven_total AS total, coalesce(p.prv_entregaminima, 0) AS entregaminima, e.entregado, v.ven_total - e.entregado AS saldo,
           v.ven_vendedor || ' - ' || trim(emp.emp_nombre) || ' ' || trim(emp.emp_apelli) AS vendedor, v.ven_vendedor AS vendedors,
           CASE v.ven_tipo WHEN 1 THEN 'CONTADO' WHEN 2 THEN 'CREDITO' WHEN 3 THEN 'CREDITO CON ENTREGA' ELSE '' END AS formadepago,
           coalesce(p.prv_cantidadcuota, 0)::integer AS cantidadcuota,
           CASE WHEN p.prv_comisionmoneda = 1 THEN p.prv_comision ELSE 0 END AS comisionguaranies,
           CASE WHEN p.prv_comisionmoneda = 2 THEN p.prv_comision ELSE 0 END AS comisiondolares,
           CASE WHEN p.prv_comisionmoneda = 1 THEN 'GUARANIES' WHEN p.prv_comisionmoneda = 2 THEN 'DOLARES' ELSE '' END AS monedacomision,
           trim(v.ven_numerofactura) AS factura
    FROM ventacab v
    LEFT JOIN clientes c ON trim(c.cli_cedula) = trim(v.ven_cliente)
    LEFT JOIN empleado emp ON emp.emp_nro = v.ven_vendedor
    LEFT JOIN presupuesto_venta p ON p.prv_id = v.ven_nropresupuesto AND v.ven_nropresupuesto > 0
    LEFT JOIN LATERAL (SELECT trim(d.det_codprod) AS chasis, trim(pr.pro_detalle) AS detalle FROM ventadet d
                       JOIN vehiculo ve ON trim(ve.ve_detprod) = trim(d.det_codprod)
                       LEFT JOIN productos pr ON trim(pr.pro_codori) = trim(d.det_codprod)
                       WHERE d.det_nro = v.ven_nro AND d.det_borrado = 0 LIMIT 1) l ON true
    CROSS JOIN LATERAL (SELECT coalesce(sum(CASE WHEN v.ven_moneda = 2 THEN pv.pven_totald ELSE pv.pven_totalgs END), 0) AS entregado
                        FROM pagoventa pv WHERE pv.pven_numventa = v.ven_nro AND pv.pven_entregaventa = 1 AND pv.pven_borrado = 0) e;

CREATE TABLE zona (
    zon_cod integer DEFAULT 0,
    zon_descri text DEFAULT ''
);


CREATE SCHEMA online;

CREATE TABLE online.stock_migracion (
    id integer DEFAULT 0,
    modelo text DEFAULT '',
    ano text DEFAULT '',
    color text DEFAULT '',
    chasis text DEFAULT '',
    observacion text DEFAULT '',
    entregaminima numeric DEFAULT 0,
    contado3meses numeric DEFAULT 0,
    meses12 numeric DEFAULT 0,
    meses18 numeric DEFAULT 0,
    contado numeric DEFAULT 0,
    costo numeric DEFAULT 0,
    estado text DEFAULT '',
    sena text DEFAULT '',
    sucursal text DEFAULT '',
    ubicacion text DEFAULT '',
    fechaactualizacion text DEFAULT '',
    borrado integer DEFAULT 0,
    migracion integer DEFAULT 0,
    usuario integer DEFAULT 0,
    maquina text DEFAULT '',
    nuevo integer DEFAULT 0
);

-- Listings read by the screens of the same name.

CREATE VIEW listado_pedidopagare AS
    SELECT p.id, p.credito, p.numeroventa, p.ci, trim(c.cli_nombre) || ' ' || trim(c.cli_apelli) AS nombre, p.detalle, p.fecha,
           CASE WHEN p.estado = 1 THEN 'ENTREGADO' ELSE 'PENDIENTE' END AS estado, trim(u.us_nombre) AS usuario_pedido
    FROM pedidopagare p
    LEFT JOIN clientes c ON trim(c.cli_cedula) = trim(p.ci)
    LEFT JOIN usuario u ON u.us_nro = p.usuario
    WHERE p.borrado = 0;

CREATE VIEW listado_cuentaperdidas AS
    SELECT id, credito, fecha, cedula, cliente, montogs, montous, motivo FROM cuenta_perdida;

CREATE VIEW listadoautofacturas AS
    SELECT a.ncr_codigo AS codigo, a.ncr_fecha AS fecha, d.ncd_chasis AS chasis, d.ncd_detalle AS detalle,
           CASE WHEN a.ncr_moneda = 0 THEN 'GUARANIES' ELSE 'DOLARES' END AS moneda, c.cli_ruc AS ruc,
           trim(c.cli_nombre) || ' ' || trim(c.cli_apelli) AS nombre, a.ncr_nrodocumento AS nrodocumento, a.ncr_timbrado AS timbrado,
           CASE WHEN a.ncr_condicion = 0 THEN 'CONTADO' ELSE 'CREDITO' END AS condicion, e.emp_empresa AS empresa, '' AS seaplicoa,
           a.ncr_total AS totalnotacredito, a.ncr_5total AS iva5, a.ncr_10total AS iva10, a.ncr_exentatotal AS exenta
    FROM autofacturas a
    LEFT JOIN autofactura_detalle d ON d.ncd_codigo = a.ncr_codigo
    LEFT JOIN clientes c ON trim(c.cli_cedula) = trim(a.ncr_cedula)
    LEFT JOIN empresa e ON e.emp_cod = a.ncr_empresa
    WHERE a.ncr_borrado = 0;
