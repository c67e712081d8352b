/*
 * Shows a modal Swing dialog that lists expense rows from the gasto table and other-income rows
 * from the otros_ingresos table for chosen date ranges, and totals both per currency. The
 * constructor builds the widgets, installs the shared table model, defaults every date field to
 * today and fills the type and user combos from the database. buscar runs both queries, refills
 * the table and the lists lis and liss, and writes the income, expense and balance labels. Typing
 * in the motive filter reruns busGasto instead, which reloads expenses only and blanks the
 * balances. The print buttons hand lis or liss to report classes, so a search has to run before
 * printing.
 */
package formularios.Liquidacion;

import Controler.DAOGasto;
import Controler.DAOPanControl;

import Model.GastoVO;
import Model.PanControlVO;
import Model.UsuarioVO;

import Util.DialogoAviso;
import Util.InterfaceSeguridad;
import Util.NtoLetras;
import Util.ReportRecAdelanto;
import Util.TableModel;
import Util.repgastiList;
import Util.reportCobrador;
import Util.utGen;

import java.awt.Font;
import java.awt.event.KeyEvent;
import java.sql.Connection;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.text.MaskFormatter;

import jdbc.Conexion;
import jdbc.DB;

/**
 * Implements InterfaceSeguridad so the caller can pass in the logged-in user through Login; that
 * user number is later used to look up the login printed on the expense report.
 */
public class FormSaldoGastosOtrosIngresos extends javax.swing.JDialog implements InterfaceSeguridad{

	/**
	 * The order matters: tabPopular swaps the placeholder model for modelo1 before any rows are
	 * added, and the combos are filled before the dialog is shown.
	 */
	public FormSaldoGastosOtrosIngresos(javax.swing.JDialog parent, boolean modal) {
		super(parent, modal);
		initComponents();
		tabPopular();
		// The masked fields hold text in dd/mm/yyyy form, which is the pattern that buscar passes
		// to to_date and to_timestamp.
		txtHastaOtros.setValue(ut.fechaActual());
		txtDesdeOtros.setValue(ut.fechaActual());
		txtDesdeGastos.setValue(ut.fechaActual());
		txtHastaGastos.setValue(ut.fechaActual());
		// Passing 0 asks for no preselection, so each loader selects its first item.
		carTipogasto(0);
		if (cmbOtrosIngresos.getItemCount() > 0) {
			cmbOtrosIngresos.setSelectedIndex(0);
		}
		carUsuario(0);
		carOtroingresos(0);
		if (cmbUsuario.getItemCount() > 0) {
			cmbUsuario.setSelectedIndex(0);
		}
		// Column reordering is turned off because tabla1MouseClicked reads view columns 0 and 1 by
		// position; dragging a column would change what those indexes return.
		tabla1.getTableHeader().setReorderingAllowed(false);
	}

	/**
	 * Creates and lays out all widgets and wires every listener to a private handler.
	 * MaskFormatter's constructor declares ParseException, which is why the creation code sits
	 * inside two nested try blocks.
	 */
	private void initComponents() {

		jLabel6 = new javax.swing.JLabel();
		jLabel5 = new javax.swing.JLabel();
		txtMotivo = new javax.swing.JTextField();
		cmbUsuario = new javax.swing.JComboBox();
		btnImprimir = new javax.swing.JButton();
		jLabel1 = new javax.swing.JLabel();
		txtSaldoGuaranies = new javax.swing.JLabel();
		btnSalir = new javax.swing.JButton();
		jLabel2 = new javax.swing.JLabel();
		jTabbedPane2 = new javax.swing.JTabbedPane();
		jPanel3 = new javax.swing.JPanel();
		try {
			// The mask "##/##/####" allows only digits in the date positions, so the text always
			// has the form dd/mm/yyyy, for example 05/03/2024.
			MaskFormatter mascara = new MaskFormatter("##/##/####");
			txtDesdeGastos = new javax.swing.JFormattedTextField(mascara);
			txtHastaGastos = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
			cmbMonedaGastos = new javax.swing.JComboBox();
			jLabel7 = new javax.swing.JLabel();
			cmbTipogasto = new javax.swing.JComboBox();
			jTabbedPane1 = new javax.swing.JTabbedPane();
			jPanel1 = new javax.swing.JPanel();
			try {
				MaskFormatter mascaraS = new MaskFormatter("##/##/####");
				txtDesdeOtros = new javax.swing.JFormattedTextField(mascaraS);
				txtHastaOtros = new javax.swing.JFormattedTextField(new MaskFormatter("##/##/####"));
				cmbMonedaOtros = new javax.swing.JComboBox();
				jLabel4 = new javax.swing.JLabel();
				cmbOtrosIngresos = new javax.swing.JComboBox();
				btnBuscar = new javax.swing.JButton();
				jScrollPane1 = new javax.swing.JScrollPane();
				tabla1 = new javax.swing.JTable();
				txtSaldoDolares = new javax.swing.JLabel();
				jLabel3 = new javax.swing.JLabel();
				txtEgresosDolares = new javax.swing.JLabel();
				jLabel8 = new javax.swing.JLabel();
				txtEgresosGuaranies = new javax.swing.JLabel();
				jLabel9 = new javax.swing.JLabel();
				jLabel10 = new javax.swing.JLabel();
				txtIngresosDolares = new javax.swing.JLabel();
				txtIngresosGuaranies = new javax.swing.JLabel();
				jLabel12 = new javax.swing.JLabel();
				btnSalir1 = new javax.swing.JButton();
				jButton1 = new javax.swing.JButton();

				jLabel6.setText("jLabel6");

				jLabel5.setText("FILTRO MOTIVO");

				// keyPressed reacts to Enter and the function keys, and keyReleased reruns
				// busGasto, so the expense list is filtered again after each keystroke in the
				// motive field.
				txtMotivo.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent evt) {
						txtMotivoKeyPressed(evt);
					}

					public void keyReleased(java.awt.event.KeyEvent evt) {
						txtMotivoKeyReleased(evt);
					}
				});

				cmbUsuario.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent evt) {
						cmbUsuarioKeyPressed(evt);
					}
				});

				btnImprimir.setText("F4  IMPRIMIR");
				btnImprimir.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnImprimirActionPerformed(evt);
					}
				});
				
				
				btnImprimir.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent evt) {
						btnImprimirKeyPressed(evt);
					}
				});

				// Closing the window disposes only this dialog; main adds its own listener that
				// ends the JVM.
				setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
				addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowOpened(java.awt.event.WindowEvent evt) {
						formWindowOpened(evt);
					}
				});

				
				// AbsoluteLayout places each component at fixed pixel coordinates, so moving or
				// resizing a widget means editing its AbsoluteConstraints.
				getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

				jLabel1.setFont(new java.awt.Font("Tahoma", 1, 11)); 
				jLabel1.setText("SALDO:");
				getContentPane().add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 400, 50, 20));

				txtSaldoGuaranies.setBackground(new java.awt.Color(153, 153, 255));
				txtSaldoGuaranies.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER);
				txtSaldoGuaranies.setOpaque(true);
				getContentPane().add(txtSaldoGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 400, 140, 20));

				btnSalir.setText("F11 SALIR");
				btnSalir.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						btnSalirActionPerformed(evt);
					}
				});
				
				
				btnSalir.addKeyListener(new java.awt.event.KeyAdapter() {
					public void keyPressed(java.awt.event.KeyEvent evt) {
						btnSalirKeyPressed(evt);
					}
				});
				
				
				getContentPane().add(btnSalir, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 470, 140, 30));

				jLabel2.setFont(new Font("Arial", 1, 12)); 
				jLabel2.setForeground(new java.awt.Color(0, 0, 153));
				jLabel2.setHorizontalAlignment(
				javax.swing.SwingConstants.CENTER);
				jLabel2.setText("LISTADO DE MOVIMIENTOS ENTRE GASTOS Y OTROS INGRESOS ");
				getContentPane().add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 780, 10));

				jTabbedPane2.setBackground(new java.awt.Color(255, 204, 204));
				jTabbedPane2.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
				jTabbedPane2.setOpaque(true);

			} catch (Exception e1) {
			}

			
			txtDesdeGastos.setHorizontalAlignment(
			javax.swing.SwingConstants.CENTER);
			txtDesdeGastos.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					txtDesdeGastosKeyPressed(evt);
				}
			});

			txtHastaGastos.setHorizontalAlignment(
			javax.swing.SwingConstants.CENTER);
			txtHastaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					txtHastaGastosKeyPressed(evt);
				}
			});

			cmbMonedaGastos.setFont(new java.awt.Font("Tahoma", 0, 10));
			// Index 0 means no currency filter, index 1 maps to g_moneda 1 and index 2 to g_moneda
			// 2 in buscar.
			cmbMonedaGastos.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "GUARANIES",
					"DOLARES" }));
			cmbMonedaGastos.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					cmbMonedaGastosKeyPressed(evt);
				}
			});

			jLabel7.setText("DESDE                           HASTA                         MONEDA                          TIPO MOVIMENTO ");

			cmbTipogasto.addActionListener(new java.awt.event.ActionListener() {
				public void actionPerformed(java.awt.event.ActionEvent evt) {
					cmbTipogastoActionPerformed(evt);
				}
			});
			cmbTipogasto.addKeyListener(new java.awt.event.KeyAdapter() {
				public void keyPressed(java.awt.event.KeyEvent evt) {
					cmbTipogastoKeyPressed(evt);
				}
			});

			javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
			jPanel3.setLayout(jPanel3Layout);
			jPanel3Layout
					.setHorizontalGroup(jPanel3Layout
							.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
							.addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 600,
									javax.swing.GroupLayout.PREFERRED_SIZE)
							.addGroup(
									jPanel3Layout
											.createSequentialGroup()
											.addComponent(txtDesdeGastos, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
													javax.swing.GroupLayout.PREFERRED_SIZE)
											.addGap(10, 10, 10)
											.addComponent(txtHastaGastos, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
													javax.swing.GroupLayout.PREFERRED_SIZE)
											.addGap(10, 10, 10)
											.addComponent(cmbMonedaGastos, javax.swing.GroupLayout.PREFERRED_SIZE, 105,
													javax.swing.GroupLayout.PREFERRED_SIZE)
											.addGap(15, 15, 15)
											.addComponent(cmbTipogasto, javax.swing.GroupLayout.PREFERRED_SIZE, 260,
													javax.swing.GroupLayout.PREFERRED_SIZE)));
			jPanel3Layout.setVerticalGroup(jPanel3Layout
					.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
					.addGroup(
							jPanel3Layout
									.createSequentialGroup()
									.addGap(0, 0, 0)
									.addComponent(jLabel7, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
											javax.swing.GroupLayout.PREFERRED_SIZE)
									.addGroup(
											jPanel3Layout
													.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
													.addComponent(txtDesdeGastos, javax.swing.GroupLayout.PREFERRED_SIZE,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															javax.swing.GroupLayout.PREFERRED_SIZE)
													.addComponent(txtHastaGastos, javax.swing.GroupLayout.PREFERRED_SIZE,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															javax.swing.GroupLayout.PREFERRED_SIZE)
													.addComponent(cmbMonedaGastos, javax.swing.GroupLayout.PREFERRED_SIZE,
															20, javax.swing.GroupLayout.PREFERRED_SIZE)
													.addComponent(cmbTipogasto, javax.swing.GroupLayout.PREFERRED_SIZE,
															javax.swing.GroupLayout.DEFAULT_SIZE,
															javax.swing.GroupLayout.PREFERRED_SIZE))));

			jTabbedPane2.addTab("GASTOS                 ", jPanel3);

			getContentPane().add(jTabbedPane2, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 50, 620, -1));

			jTabbedPane1.setBackground(new java.awt.Color(204, 255, 204));
			jTabbedPane1.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
			jTabbedPane1.setTabLayoutPolicy(javax.swing.JTabbedPane.SCROLL_TAB_LAYOUT);
			jTabbedPane1.setOpaque(true);

		} catch (Exception e1) {
		}

		
		txtDesdeOtros.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtDesdeOtros.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtDesdeOtrosKeyPressed(evt);
			}
		});

		txtHastaOtros.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtHastaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				txtHastaOtrosKeyPressed(evt);
			}
		});

		cmbMonedaOtros.setFont(new java.awt.Font("Tahoma", 0, 10));
		cmbMonedaOtros.setModel(new javax.swing.DefaultComboBoxModel(new String[] { "TODOS", "GUARANIES", "DOLARES" }));
		cmbMonedaOtros.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmbMonedaOtrosKeyPressed(evt);
			}
		});

		jLabel4.setText("DESDE                           HASTA                         MONEDA                          TIPO MOVIMENTO ");

		cmbOtrosIngresos.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				cmbOtrosIngresosActionPerformed(evt);
			}
		});
		cmbOtrosIngresos.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				cmbOtrosIngresosKeyPressed(evt);
			}
		});

		javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(jPanel1);
		jPanel1.setLayout(jPanel1Layout);
		jPanel1Layout
				.setHorizontalGroup(jPanel1Layout
						.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 600,
								javax.swing.GroupLayout.PREFERRED_SIZE)
						.addGroup(
								jPanel1Layout
										.createSequentialGroup()
										.addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(txtHastaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 100,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(10, 10, 10)
										.addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 105,
												javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(15, 15, 15)
										.addComponent(cmbOtrosIngresos, javax.swing.GroupLayout.PREFERRED_SIZE, 260,
												javax.swing.GroupLayout.PREFERRED_SIZE)));
		jPanel1Layout.setVerticalGroup(jPanel1Layout
				.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(
						jPanel1Layout
								.createSequentialGroup()
								.addGap(0, 0, 0)
								.addComponent(jLabel4, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
										javax.swing.GroupLayout.PREFERRED_SIZE)
								.addGroup(
										jPanel1Layout
												.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
												.addComponent(txtDesdeOtros, javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(txtHastaOtros, javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(cmbMonedaOtros, javax.swing.GroupLayout.PREFERRED_SIZE, 20,
														javax.swing.GroupLayout.PREFERRED_SIZE)
												.addComponent(cmbOtrosIngresos, javax.swing.GroupLayout.PREFERRED_SIZE,
														javax.swing.GroupLayout.DEFAULT_SIZE,
														javax.swing.GroupLayout.PREFERRED_SIZE))));

		jTabbedPane1.addTab("OTROS INGRESOS", jPanel1);

		getContentPane().add(jTabbedPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 130, 620, 70));

		btnBuscar.setText("F3 BUSCAR");
		btnBuscar.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnBuscarActionPerformed(evt);
			}
		});
		btnBuscar.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnBuscarKeyPressed(evt);
			}
		});

		getContentPane().add(btnBuscar, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 90, 100, 70));

		// This four-row placeholder model is replaced by modelo1 in tabPopular right after
		// initComponents returns.
		tabla1.setModel(new javax.swing.table.DefaultTableModel(new Object[][] { { null, null, null, null },
				{ null, null, null, null }, { null, null, null, null }, { null, null, null, null } }, new String[] {
				"Title 1", "Title 2", "Title 3", "Title 4" }));
		tabla1.addMouseListener(new java.awt.event.MouseAdapter() {
			public void mouseClicked(java.awt.event.MouseEvent evt) {
				tabla1MouseClicked(evt);
			}
		});
		
		
		tabla1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				tabla1KeyPressed(evt);
			}
		});
		jScrollPane1.setViewportView(tabla1);

		getContentPane().add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 210, 730, 180));

		txtSaldoDolares.setBackground(new java.awt.Color(153, 153, 255));
		txtSaldoDolares.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtSaldoDolares.setOpaque(true);
		getContentPane().add(txtSaldoDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 430, 140, 20));

		jLabel3.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel3.setText("SALDO:");
		getContentPane().add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(560, 430, 50, 20));

		txtEgresosDolares.setBackground(new java.awt.Color(204, 204, 255));
		txtEgresosDolares.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtEgresosDolares.setOpaque(true);
		getContentPane().add(txtEgresosDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 430, 140, 20));

		jLabel8.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel8.setText("EGRESO:");
		getContentPane().add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 430, 60, 20));

		txtEgresosGuaranies.setBackground(new java.awt.Color(204, 204, 255));
		txtEgresosGuaranies.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtEgresosGuaranies.setOpaque(true);
		getContentPane().add(txtEgresosGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 400, 140, 20));

		jLabel9.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel9.setText("EGRESO:");
		getContentPane().add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(350, 400, 60, 20));

		jLabel10.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel10.setText("DOLARES -->       INGRESO:");
		getContentPane().add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 430, 150, 20));

		txtIngresosDolares.setBackground(new java.awt.Color(204, 204, 255));
		txtIngresosDolares.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtIngresosDolares.setOpaque(true);
		getContentPane().add(txtIngresosDolares, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 430, 140, 20));

		txtIngresosGuaranies.setBackground(new java.awt.Color(204, 204, 255));
		txtIngresosGuaranies.setHorizontalAlignment(
		javax.swing.SwingConstants.CENTER);
		txtIngresosGuaranies.setOpaque(true);
		getContentPane().add(txtIngresosGuaranies, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 400, 140, 20));

		jLabel12.setFont(new java.awt.Font("Tahoma", 1, 11)); 
		jLabel12.setText("GUARANIES -->  INGRESO:");
		getContentPane().add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 400, 150, 20));

		btnSalir1.setText("CANCELAR");
		btnSalir1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnSalir1ActionPerformed(evt);
			}
		});
		
		
		btnSalir1.addKeyListener(new java.awt.event.KeyAdapter() {
			public void keyPressed(java.awt.event.KeyEvent evt) {
				btnSalir1KeyPressed(evt);
			}
		});
		
		
		getContentPane().add(btnSalir1, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 470, 140, 30));

		jButton1.setText("IMPRIMIR");
		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jButton1ActionPerformed(evt);
			}
		});
		getContentPane().add(jButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(313, 470, 140, 30));

		// The fixed dialog size matches the absolute coordinates used above; the dialog is centred
		// on the screen.
		setSize(new java.awt.Dimension(793, 556));
		setLocationRelativeTo(null);
	}



	/**
	 * The Enter keys move focus along a chain: from date to date to currency to income type, then
	 * to user and motive, where Enter starts the search. Every handler also forwards the event to
	 * botonGen so the function-key shortcuts work from any of these fields.
	 */
	private void txtDesdeOtrosKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtHastaOtros.requestFocus();
		}
		botonGen(evt);
	}

	private void txtHastaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbMonedaOtros.requestFocus();
		}
		botonGen(evt);
	}

	private void cmbMonedaOtrosKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbOtrosIngresos.requestFocus();
		}
		botonGen(evt);
	}

	private void btnBuscarActionPerformed(java.awt.event.ActionEvent evt) {
		buscar();
	}

	/**
	 * Enter on a focused button fires the same action as a mouse click.
	 */
	private void btnBuscarKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnBuscar.doClick();
		}
		botonGen(evt);
	}

	private void btnImprimirKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnImprimir.doClick();
		}
		botonGen(evt);
	}

	/**
	 * The table only forwards the function keys; it has no Enter action of its own.
	 */
	private void tabla1KeyPressed(java.awt.event.KeyEvent evt) {
		botonGen(evt);
	}

	private void btnSalirKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnSalir.doClick();
		}
		botonGen(evt);
	}

	private void btnSalirActionPerformed(java.awt.event.ActionEvent evt) {
		dispose();
	}

	/**
	 * The stored control-panel currency is used directly as the combo index, so only 0, 1 or 2 fit
	 * the three items; any other value makes setSelectedIndex throw IllegalArgumentException.
	 */
	private void formWindowOpened(java.awt.event.WindowEvent evt) {
		cmbMonedaOtros.setSelectedIndex(conf.getPc_moneda());
	}

	/**
	 * Prints the expense list held in lis through repgastiList, with a four-field header built
	 * from the current selections. Nothing happens when the table is empty.
	 */
	private void btnImprimirActionPerformed(java.awt.event.ActionEvent evt) {
		if (modelo1.getRowCount() > 0) {
			repgastiList r = new repgastiList();
			// Combo items have the form "code - description", so for example "3 - VENTAS" splits
			// into "3" and "VENTAS" and index 1 is the description.
			String[] t = cmbOtrosIngresos.getItemAt(cmbOtrosIngresos.getSelectedIndex()).toString().split(" - ");
			String[] mn = cmbMonedaOtros.getItemAt(cmbMonedaOtros.getSelectedIndex()).toString().split(" - ");
			String[] us = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
			String[] dat = new String[4];
			if (cmbOtrosIngresos.getSelectedIndex() == 0) {
				dat[0] = "TODOS";
			} else {
				dat[0] = t[1];
			}
			// Currency items contain no " - ", so mn[0] is the whole text, such as GUARANIES.
			dat[1] = mn[0];
			if (cmbUsuario.getSelectedIndex() == 0) {
				dat[2] = "TODOS";
			} else {
				dat[2] = us[1];
			}

			// impre stays empty when the query returns no row, for example while usuario still
			// holds its default of 0 because Login was never called.
			String impre = "";
			try {
				Connection con = Conexion.conectar();
				String sql = "select us_login as log from usuario where us_nro=" + usuario;
				System.out.println(sql);
				ResultSet rs = con.prepareStatement(sql).executeQuery();
				// If more than one row were returned, the loop keeps the login from the last one.
				while (rs.next()) {
					impre = rs.getString("log");
				}
				rs.close();
				con.close();
			} catch (Exception ex) {
				JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
				ex.printStackTrace();
			}

			dat[3] = impre;

			// The report gets the other-income date fields as its period and totgasto as its
			// total, even though lis holds only expense rows.
			r.runReport(lis, txtDesdeOtros.getText(), txtHastaOtros.getText(), totgasto, dat);
		}
	}

	/**
	 * Only a double-click on a row whose operation column reads "GASTOS" offers a reprint; "OTROS
	 * INGRESOS" rows are ignored.
	 */
	private void tabla1MouseClicked(java.awt.event.MouseEvent evt) {
		if (evt.getClickCount() == 2 && modelo1.getRowCount() > 0
				&& "GASTOS".equals(tabla1.getValueAt(tabla1.getSelectedRow(), 1))) {
			DialogoAviso d = new DialogoAviso(this, true, "Desea reimprimir Gasto?");
			// The dialog is modal, so show() blocks until the user answers, and only then is the
			// return status read.
			d.show();
			if (d.getReturnStatus() == DialogoAviso.RET_OK) {
				// Column 0 holds g_nro as text, so it is parsed back to an int to look up that
				// single expense.
				int numventa = Integer.parseInt(tabla1.getValueAt(tabla1.getSelectedRow(), 0).toString());
				imprimir(numventa);
			}

		}
	}

	/**
	 * The handler listens on key release so the field already contains the character just typed
	 * when busGasto reads it.
	 */
	private void txtMotivoKeyReleased(java.awt.event.KeyEvent evt) {
		busGasto();
	}

	/**
	 * Enter here runs the full search through the button, which loads both expenses and other
	 * income.
	 */
	private void txtMotivoKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			btnBuscar.doClick();
		}
		botonGen(evt);
	}

	private void cmbOtrosIngresosKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			cmbUsuario.requestFocus();
		}
		botonGen(evt);
	}

	private void cmbUsuarioKeyPressed(java.awt.event.KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			txtMotivo.requestFocus();
		}
		botonGen(evt);
	}

	private void cmbOtrosIngresosActionPerformed(java.awt.event.ActionEvent evt) {
	
	}

	private void txtDesdeGastosKeyPressed(java.awt.event.KeyEvent evt) {
	
	}

	private void txtHastaGastosKeyPressed(java.awt.event.KeyEvent evt) {
	
	}

	private void cmbMonedaGastosKeyPressed(java.awt.event.KeyEvent evt) {
	
	}

	private void cmbTipogastoActionPerformed(java.awt.event.ActionEvent evt) {
		
	}

	private void cmbTipogastoKeyPressed(java.awt.event.KeyEvent evt) {
	
	}

	private void btnSalir1ActionPerformed(java.awt.event.ActionEvent evt) {

	}

	private void btnSalir1KeyPressed(java.awt.event.KeyEvent evt) {
		
	}

	/**
	 * Prints a summary through reportCobrador from the six total labels exactly as they are
	 * displayed (already formatted text) together with liss, which holds both expense and income
	 * rows from the last buscar.
	 */
	private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {

		String[] dato = new String[8];

		// Slots 0 to 2 take the guaraní income, expense and balance, and slots 3 to 5 take the
		// dollar ones, in the same order.
		dato[0] = txtIngresosGuaranies.getText();
		dato[1] = txtEgresosGuaranies.getText();
		dato[2] = txtSaldoGuaranies.getText();

		dato[3] = txtIngresosDolares.getText();
		dato[4] = txtEgresosDolares.getText();
		dato[5] = txtSaldoDolares.getText();

		reportCobrador r = new reportCobrador();
		r.runReportListadoGastoOtrosingresos(liss, dato);
	}

	/**
	 * Reprints a single expense receipt. It joins gasto with tip_gasto by g_nro, builds a
	 * six-field array and hands it to ReportRecAdelanto; when no row matches, nothing is printed.
	 */
	private void imprimir(int numventa) {
		try {
			DB.conecta();
			// numventa comes from the parsed table cell, so it can only be an integer.
			String sql = "SELECT g_moneda, g_nro as cod, g_fecha as fecha, g_monto as monto, tg_descripcion as descritipo, g_motivo as descri FROM gasto, tip_gasto WHERE g_tipgasto = tg_codigo and g_nro ="
					+ numventa;
			DB.executeSQLQuery(sql);
			// Fields: 0 number, 1 stored date text, 2 formatted amount, 3 amount in words plus
			// currency, 4 type description, 5 motive.
			if (DB.resultset.next()) {
				String[] datos = new String[6];
				datos[0] = DB.resultset.getInt("cod") + "";
				datos[1] = DB.resultset.getString("fecha");
				datos[2] = ut.cambDecimal(DB.resultset.getDouble("monto"));
				NtoLetras n = new NtoLetras();
				int moneda = DB.resultset.getInt("g_moneda");
				String detalmoneda = "";
				// g_moneda 1 adds the guaraní suffix and 2 adds the dollar suffix; any other code
				// leaves the amount in words with no currency.
				if (moneda == 1) {
					detalmoneda = " GUARANIES";
				}
				if (moneda == 2) {
					detalmoneda = " DOLARES AMEERICANOS";
				}

				// redondeoCompleto has to return a whole-number string, because Long.parseLong
				// rejects text with a decimal part and the exception would end the print.
				datos[3] = n.toLetras(Long.parseLong(ut.redondeoCompleto(DB.resultset.getDouble("monto")))) + detalmoneda;
				datos[4] = DB.resultset.getString("descritipo");
				datos[5] = DB.resultset.getString("descri");
				ReportRecAdelanto r = new ReportRecAdelanto();
				r.runReportGastos(datos);
			}

			DB.desconecta();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param args
	 *            the command line arguments
	 */
	public static void main(String args[]) {
		// The dialog is created on the Swing event thread with no parent so the form can be run on
		// its own.
		java.awt.EventQueue.invokeLater(new Runnable() {
			public void run() {
				FormSaldoGastosOtrosIngresos dialog = new FormSaldoGastosOtrosIngresos(null, true);
				dialog.addWindowListener(new java.awt.event.WindowAdapter() {
					public void windowClosing(java.awt.event.WindowEvent e) {
						// Closing the window in this standalone run ends the whole JVM.
						System.exit(0);
					}
				});
				dialog.setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables
	private javax.swing.JButton btnBuscar;
	private javax.swing.JButton btnImprimir;
	private javax.swing.JButton btnSalir;
	private javax.swing.JButton btnSalir1;
	private javax.swing.JComboBox cmbMonedaGastos;
	private javax.swing.JComboBox cmbMonedaOtros;
	private javax.swing.JComboBox cmbOtrosIngresos;
	private javax.swing.JComboBox cmbTipogasto;
	private javax.swing.JComboBox cmbUsuario;
	private javax.swing.JButton jButton1;
	private javax.swing.JLabel jLabel1;
	private javax.swing.JLabel jLabel10;
	private javax.swing.JLabel jLabel12;
	private javax.swing.JLabel jLabel2;
	private javax.swing.JLabel jLabel3;
	private javax.swing.JLabel jLabel4;
	private javax.swing.JLabel jLabel5;
	private javax.swing.JLabel jLabel6;
	private javax.swing.JLabel jLabel7;
	private javax.swing.JLabel jLabel8;
	private javax.swing.JLabel jLabel9;
	private javax.swing.JPanel jPanel1;
	private javax.swing.JPanel jPanel3;
	private javax.swing.JScrollPane jScrollPane1;
	private javax.swing.JTabbedPane jTabbedPane1;
	private javax.swing.JTabbedPane jTabbedPane2;
	private javax.swing.JTable tabla1;
	private javax.swing.JFormattedTextField txtDesdeGastos;
	private javax.swing.JFormattedTextField txtDesdeOtros;
	private javax.swing.JLabel txtEgresosDolares;
	private javax.swing.JLabel txtEgresosGuaranies;
	private javax.swing.JFormattedTextField txtHastaGastos;
	private javax.swing.JFormattedTextField txtHastaOtros;
	private javax.swing.JLabel txtIngresosDolares;
	private javax.swing.JLabel txtIngresosGuaranies;
	private javax.swing.JTextField txtMotivo;
	private javax.swing.JLabel txtSaldoDolares;
	private javax.swing.JLabel txtSaldoGuaranies;
	// End of variables declaration//GEN-END:variables
	private TableModel modelo1 = new TableModel();
	private utGen ut = new utGen();
	/**
	 * Sum of all listed expense amounts, with guaraníes and dollars added together; it is reset by
	 * both buscar and busGasto and passed to the expense report.
	 */
	private double totgasto;
	/**
	 * Set by Login; the default of 0 is what btnImprimir queries when no login was passed in.
	 */
	private int usuario = 0;
	private UsuarioVO usuvo;
	/**
	 * Loaded once, when the dialog is created, because field initializers run before the
	 * constructor body; formWindowOpened reads its default currency.
	 */
	private PanControlVO conf = DAOPanControl.busca();
	/**
	 * Expense rows in report order (date, motive, amount, number, type), filled by buscar and
	 * busGasto and read by btnImprimir.
	 */
	private List<String[]> lis;
	/**
	 * Full seven-column table rows for both expenses and other income, filled only by buscar and
	 * read by the summary print.
	 */
	private List<String[]> liss;

	/**
	 * Installs modelo1 on the table with seven columns. The order is relied on elsewhere: column 0
	 * is the operation number and column 1 is the operation kind checked by the mouse handler.
	 */
	private void tabPopular() {
		tabla1.setModel(modelo1);

		String[] col = { "NRO. OPERACION", "OPERACION", "FECHA", "MOTIVO", "MONTO", "MONEDA", "TIPO DE MOVIMIENTO" };

		// Passing null rows leaves the table with headers only until a search adds rows.
		modelo1.setDataVector((Object[][]) null, col);
	}

	/**
	 * Runs the two queries in sequence on the shared DB connection. Expenses come first and their
	 * per-currency sums set the expense labels; other income comes next and sets the income
	 * labels; each balance is income minus expense. For example, income of 500.000 Gs and expenses
	 * of 120.000 Gs show a guaraní balance of 380.000.
	 */
	private void buscar() {
		// Both lists are replaced rather than cleared, so any list a report already holds is left
		// untouched.
		liss = new ArrayList<String[]>();
		lis = new ArrayList<String[]>();
		totgasto = 0;
		// Rows are removed from last to first so the remaining indexes do not shift while the loop
		// runs.
		for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
			modelo1.removeRow(i);
		}
		try {
			DB.conecta();

			// The CASE expression shows GUARANIES only for code 1; every other code is shown as
			// DOLARES, the same split the totals loop below uses.
			String sql = "select g_nro as nro, g_motivo as motivo, g_fecha as fecha, g_monto as monto, case when g_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda, tg_descripcion as tipo, g_moneda as codmoneda from gasto, tip_gasto where tg_codigo = g_tipgasto and g_borrado=0 ";

			// The selected item "code - description", for example "4 - COMBUSTIBLE", yields "4".
			// The type filter is always applied; an empty combo makes getSelectedItem return null,
			// and the resulting exception lands in the catch below.
			String[] tipogasto = cmbTipogasto.getSelectedItem().toString().split(" - ");
			sql = sql + " and g_tipgasto = " + tipogasto[0];

			if (cmbMonedaGastos.getSelectedIndex() > 0) {
				if (cmbMonedaGastos.getSelectedIndex() == 1) {
					sql = sql + " and g_moneda = 1 ";
				} else {
					sql = sql + " and g_moneda = 2 ";
				}
			}

			// g_fecha is converted with to_date, so its text has to follow dd/MM/yyyy for the
			// comparison to work; BETWEEN includes both end dates.
			sql = sql + " and (to_date(g_fecha,'dd/MM/yyyy')  between to_date('" + txtDesdeGastos.getText()
					+ "','dd/mm/yyyy') and to_date('" + txtHastaGastos.getText() + "','dd/mm/yyyy')) order by g_nro";
			DB.executeSQLQuery(sql);

			System.out.println("sql" + sql);
			double dolargasto = 0;
			double guaranigasto = 0;
			double dolaringreso = 0;
			double guaraniingreso = 0;
			// Each row is added to the totals for its currency, to the table, to liss, and in its
			// five-field form to lis.
			while (DB.resultset.next()) {
				double montos = DB.resultset.getDouble("monto");
				int mone = DB.resultset.getInt("codmoneda");

				// Any currency code other than 1 is added to the dollar total, matching the CASE
				// in the query.
				if (mone == 1) {
					guaranigasto = guaranigasto + montos;
				} else {
					dolargasto = dolargasto + montos;
				}

				String[] dat = { DB.resultset.getString("nro"), "GASTOS", DB.resultset.getString("fecha"),
						DB.resultset.getString("motivo"), ut.cambDecimal(montos), DB.resultset.getString("moneda"),
						DB.resultset.getString("tipo") };
				modelo1.addRow(dat);
				liss.add(dat);
				// The expense list printed by btnImprimir: fecha, motivo, monto, numgasto, tipo.
				lis.add(new String[] { dat[2], dat[3], dat[4], dat[0], dat[6] });
				totgasto = totgasto + montos;

			}
			// The connection is closed and reopened between the two queries because DB keeps a
			// single shared resultset, which the second query replaces.
			DB.desconecta();
			txtEgresosGuaranies.setText(ut.cambDecimal(guaranigasto));
			txtEgresosDolares.setText(ut.cambDecimal(dolargasto));

			DB.conecta();

			// This query uses only the other-income date fields and combo; the dates are compared
			// with to_timestamp, which reads each dd/mm/yyyy text as midnight of that day.
			String sqlS = "SELECT  oi_moneda codmoneda, ti_descripcion as tipo, oi_codigo as nro, oi_factura, oi_detalle as motivo, oi_fecha AS fecha, oi_monto as monto, oi_tipo,  oi_borrado, case when oi_moneda = 1 then 'GUARANIES' else 'DOLARES' end as moneda , oi_usuario, oi_operacion, oi_caja FROM otros_ingresos, tip_ingreso WHERE oi_tipo = ti_codigo AND oi_fecha between to_timestamp('"
					+ txtDesdeOtros.getText() + "','dd/mm/yyyy') and to_timestamp('" + txtHastaOtros.getText()
					+ "','dd/mm/yyyy') AND oi_borrado = 0";

			// As with expenses, the income-type code before " - " is always applied as a filter.
			String[] tipogastos = cmbOtrosIngresos.getSelectedItem().toString().split(" - ");

			sqlS = sqlS + " and oi_tipo = " + tipogastos[0];

			if (cmbMonedaOtros.getSelectedIndex() > 0) {
				if (cmbMonedaOtros.getSelectedIndex() == 1) {
					sqlS = sqlS + " and oi_moneda = 1 ";
				} else {
					sqlS = sqlS + " and oi_moneda = 2 ";
				}
			}

			DB.executeSQLQuery(sqlS);

			// oi_fecha is read as a date and formatted to dd/MM/yyyy so income rows show the same
			// date format as the expense rows, which are taken as stored text.
			SimpleDateFormat ssis = new SimpleDateFormat("dd/MM/yyyy");

			while (DB.resultset.next()) {
				double montos = DB.resultset.getDouble("monto");
				int mone = DB.resultset.getInt("codmoneda");

				if (mone == 1) {
					guaraniingreso = guaraniingreso + montos;
				} else {
					dolaringreso = dolaringreso + montos;
				}
				String fecha = ssis.format(DB.resultset.getDate("fecha"));

				// Income rows go into the table and liss only, never into lis, so the expense
				// report never contains them.
				String[] dat = { DB.resultset.getString("nro"), "OTROS INGRESOS", fecha,
						DB.resultset.getString("motivo"), ut.cambDecimal(montos), DB.resultset.getString("moneda"),
						DB.resultset.getString("tipo") };
				modelo1.addRow(dat);
				liss.add(dat);

			}

			DB.desconecta();
			txtIngresosGuaranies.setText(ut.cambDecimal(guaraniingreso));
			txtIngresosDolares.setText(ut.cambDecimal(dolaringreso));
			// Balance per currency is income minus expense; a negative result means the expenses
			// were larger.
			double totalguarani = guaraniingreso - guaranigasto;
			double totaldolar = dolaringreso - dolargasto;
			txtSaldoGuaranies.setText(ut.cambDecimal(totalguarani));
			txtSaldoDolares.setText(ut.cambDecimal(totaldolar));

		} catch (Exception e) {
			try {
				DB.desconecta();
			} catch (Exception ex) {
			}
			JOptionPane.showMessageDialog(null, "Error al buscar movimientos .!");
			e.printStackTrace();
		}

	}

	/**
	 * Live expense filter driven by the motive field. It builds its own query on gasto and
	 * tip_gasto and loads it through DAOGasto, then refills the table, lis, totgasto and the
	 * expense labels. It does not touch liss or the income labels.
	 */
	private void busGasto() {

		double IngresosGuaranies = 0;
		double EgresosGuaranies = 0;
		double SaldoGuaranies = 0;

		double IngresosDolares = 0;
		double EgresosDolares = 0;
		double SaldoDolares = 0;

		// Only lis is rebuilt here; liss still holds the rows from the last buscar.
		lis = new ArrayList<String[]>();
		totgasto = 0;
		for (int i = modelo1.getRowCount() - 1; i >= 0; i--) {
			modelo1.removeRow(i);
		}
		// select * returns every column of both tables, and DAOGasto.lis_gastoSQL2 maps them into
		// GastoVO objects.
		String sql = "select * from gasto, tip_gasto where tg_codigo = g_tipgasto and g_borrado=0";
		// Each combo only adds a condition when it has items and its selected index is above 0, so
		// index 0 adds no condition.
		if (cmbTipogasto.getItemCount() > 0) {
			if (cmbTipogasto.getSelectedIndex() > 0) {
				String[] t = cmbTipogasto.getItemAt(cmbTipogasto.getSelectedIndex()).toString().split(" - ");
				sql = sql + " and g_tipgasto = " + t[0];
			}
		}
		if (cmbUsuario.getItemCount() > 0) {
			if (cmbUsuario.getSelectedIndex() > 0) {
				String[] t = cmbUsuario.getItemAt(cmbUsuario.getSelectedIndex()).toString().split(" - ");
				sql = sql + " and g_usuario =" + t[0];
			}
		}

		// The check uses the untrimmed text, so a field holding only spaces becomes '%%' after
		// trimming, which ilike matches against any non-null motive.
		if (txtMotivo.getText().length() > 0) {
			// quotes are doubled so the typed text stays a literal
			sql = sql + " and g_motivo ilike '%" + txtMotivo.getText().trim().toUpperCase().replace("'", "''") + "%'";
		}
		// The selected index is used directly as the currency code, so 1 filters g_moneda 1, 2
		// filters g_moneda 2, and 0 filters nothing. The index is read from the other-income
		// currency combo.
		int moneda = cmbMonedaOtros.getSelectedIndex();
		if (moneda > 0) {
			sql = sql + " and g_moneda = " + moneda;
		}
		sql = sql + " order by g_nro";
		// Each expense becomes a seven-column table row and a five-field lis entry in the same
		// order buscar uses, so btnImprimir prints it the same way.
		List<GastoVO> lisgasto = DAOGasto.lis_gastoSQL2(sql);
		for (int i = 0; i < lisgasto.size(); i++) {
			GastoVO gasto = lisgasto.get(i);
			String[] dat = new String[5];
			dat[0] = gasto.getFecha();
			dat[1] = gasto.getMotivo();
			dat[2] = ut.cambDecimal(gasto.getMonto());
			dat[3] = String.valueOf(gasto.getCodigo());
			dat[4] = gasto.getDetallegasto();

			// As in buscar, only code 1 counts as guaraníes and every other code counts as
			// dollars, both for the label and for the totals.
			String mon = gasto.getMoneda() == 1 ? "GUARANIES" : "DOLARES";
			modelo1.addRow(new String[] { dat[3], "GASTOS", dat[0], dat[1], dat[2], mon, dat[4] });
			lis.add(dat);
			totgasto = totgasto + gasto.getMonto();
			if (gasto.getMoneda() == 1) {
				EgresosGuaranies = EgresosGuaranies + gasto.getMonto();
			} else {
				EgresosDolares = EgresosDolares + gasto.getMonto();
			}
		}
		// The balances are blanked because this path computes no income totals to subtract from.
		txtSaldoGuaranies.setText("");
		txtSaldoDolares.setText("");
		txtEgresosGuaranies.setText(ut.cambDecimal(EgresosGuaranies));
		txtEgresosDolares.setText(ut.cambDecimal(EgresosDolares));
	}

	/**
	 * Called through InterfaceSeguridad; the user number is read later when the expense report
	 * looks up the login.
	 */
	@Override
	public void Login(int usuarios, boolean login, UsuarioVO usua) {
		usuario = usuarios;
		usuvo = usua;
	}

	/**
	 * Shared shortcut handler called by every key handler: F3 searches, F4 prints the expense
	 * list, and both F11 and Escape close the dialog through btnSalir.
	 */
	private void botonGen(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_F11) {
			btnSalir.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F3) {
			btnBuscar.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_F4) {
			btnImprimir.doClick();
		}
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			btnSalir.doClick();
		}

	}

	/**
	 * Fills the expense-type combo with non-deleted types as "code - description" in code order,
	 * and selects the item whose code equals codigo; 0 or a code that is not found selects the
	 * first item. For example, codigo 5 with codes 1, 3, 5 selects index 2.
	 */
	private void carTipogasto(int codigo) {
		cmbTipogasto.removeAllItems();
		
		try {
			Connection con = Conexion.conectar();
			// tg_borrado = 0 keeps deleted types out of the list and therefore out of the filters.
			String sql = "select * from tip_gasto where tg_borrado = 0 order by tg_codigo";
			ResultSet rs = con.prepareStatement(sql).executeQuery();
			int index = 0;
			int i = 0;
			while (rs.next()) {
				cmbTipogasto.addItem(ut.trim(rs.getString("tg_codigo") + " - " + ut.trim(rs.getString("tg_descripcion"))));
				// i counts the rows read so far, so it equals the combo index of the item just
				// added.
				if (codigo != 0 && codigo == rs.getInt("tg_codigo")) {
					index = i;
				}
				i++;
			}
			// On an empty result, setSelectedIndex(0) throws IllegalArgumentException, which is
			// caught and reported with the error message.
			cmbTipogasto.setSelectedIndex(index);
			con.close();
			rs.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar tip_gasto .!");
			ex.printStackTrace();
		}

	}

	/**
	 * Same loading and selection rule as carTipogasto, applied to non-deleted income types; errors
	 * are only printed to the console, with no dialog.
	 */
	private void carOtroingresos(int codigo) {
		cmbOtrosIngresos.removeAllItems();
		try {
			Connection con = Conexion.conectar();
			String sql = "select * from tip_ingreso where ti_borrado = 0 order by ti_codigo";
			ResultSet rs = con.prepareStatement(sql).executeQuery();
			int index = 0;
			int i = 0;
			while (rs.next()) {
				cmbOtrosIngresos.addItem(ut.trim(rs.getString("ti_codigo") + " - " + ut.trim(rs.getString("ti_descripcion"))));
				if (codigo != 0 && codigo == rs.getInt("ti_codigo")) {
					index = i;
				}
				i++;
			}
			// An empty tip_ingreso table makes this call throw, and the catch below only prints
			// the stack trace.
			cmbOtrosIngresos.setSelectedIndex(index);
			rs.close();
			con.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	private void carUsuario(int codigo) {
		cmbUsuario.removeAllItems();
		cmbUsuario.addItem("TODOS");
		try {
			Connection con = Conexion.conectar();
			String sql = "select * from usuario where us_borrado = 0 order by us_nro";
			ResultSet rs = con.prepareStatement(sql).executeQuery();
			int index = 0;
			int i = 0;
			while (rs.next()) {
				cmbUsuario.addItem(ut.trim(rs.getString("us_nro") + " - " + ut.trim(rs.getString("us_nombre"))));
				if (codigo != 0 && codigo == rs.getInt("us_nro")) {
					index = i;
				}
				i++;
			}
			cmbUsuario.setSelectedIndex(index);
			rs.close();
			con.close();
		} catch (Exception ex) {
			JOptionPane.showMessageDialog(null, "Error al buscar usuarios .!");
			ex.printStackTrace();
		}

	}
}
