/*
 * Holds a user as package-private fields with plain accessors and the implicit constructor. Role
 * is a free string, and company and employee are int ids, not object references. Each setter
 * stores its value unchanged, including the password string, and nothing checks the e-mail format.
 */
package Model;

/**
 * Web user: names, e-mail, password, role, company and employee.
 */
public class UsersVO {
	String email;
	int empleado;
	int empresa;
	String first_name;
	String last_name;
	String password;
	String role;
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public int getEmpleado() {
		return empleado;
	}
	public void setEmpleado(int empleado) {
		this.empleado = empleado;
	}
	public int getEmpresa() {
		return empresa;
	}
	public void setEmpresa(int empresa) {
		this.empresa = empresa;
	}
	public String getFirst_name() {
		return first_name;
	}
	public void setFirst_name(String first_name) {
		this.first_name = first_name;
	}
	public String getLast_name() {
		return last_name;
	}
	public void setLast_name(String last_name) {
		this.last_name = last_name;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	public String getRole() {
		return role;
	}
	public void setRole(String role) {
		this.role = role;
	}
}
